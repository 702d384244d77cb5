/*
 * Maps a logged-in account's profile JSON onto Kotlin properties for Gson. Each property is tied
 * to its snake_case JSON key by @SerializedName, so the Kotlin names can differ from the wire
 * names. Nested objects such as the biography entities, HD picture info and versions, and profile
 * edit params are read into their own types.
 */
package fenvetia.igstalk.mystalker.model.instagram.currentUser

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key that is absent or sent as null leaves that property
 * null instead of failing the parse, and callers must null-check each one. Properties typed Any or
 * List<Any> hold whatever Gson builds for untyped JSON: maps, lists, strings, Doubles or Booleans.
 * Because pk is a String, Gson's string adapter also accepts a numeric id, so 1234567890123
 * arrives as "1234567890123" with no rounding.
 */
data class User(
    @SerializedName("account_badges")
    var accountBadges: List<Any>?,
    @SerializedName("account_type")
    var accountType: Int?,
    @SerializedName("ads_page_name")
    var adsPageName: String?,
    @SerializedName("ads_page_id")
    var adsPageId: Long?,
    @SerializedName("allowed_commenter_type")
    var allowedCommenterType: String?,
    @SerializedName("biography")
    var biography: String?,
    @SerializedName("biography_with_entities")
    var biographyWithEntities: BiographyWithEntities?,
    @SerializedName("can_link_entities_in_bio")
    var canLinkEntitiesInBio: Boolean?,
    @SerializedName("country_code")
    var countryCode: Int?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("external_url")
    var externalUrl: String?,
    @SerializedName("full_name")
    var fullName: String?,
    @SerializedName("gender")
    var gender: Int?,
    @SerializedName("has_anonymous_profile_picture")
    var hasAnonymousProfilePicture: Boolean?,
    @SerializedName("hd_profile_pic_url_info")
    var hdProfilePicUrlInfo: HdProfilePicUrlInfo?,
    @SerializedName("hd_profile_pic_versions")
    var hdProfilePicVersions: List<HdProfilePicVersion>?,
    @SerializedName("is_business")
    var isBusiness: Boolean?,
    @SerializedName("is_call_to_action_enabled")
    var isCallToActionEnabled: Any?,
    @SerializedName("is_private")
    var isPrivate: Boolean?,
    @SerializedName("is_verified")
    var isVerified: Boolean?,
    @SerializedName("national_number")
    var nationalNumber: Long?,
    @SerializedName("personal_account_ads_page_name")
    var personalAccountAdsPageName: String?,
    @SerializedName("personal_account_ads_page_id")
    var personalAccountAdsPageId: Long?,
    @SerializedName("phone_number")
    var phoneNumber: String?,
    @SerializedName("pk")
    var pk: String?,
    @SerializedName("professional_conversion_suggested_account_type")
    var professionalConversionSuggestedAccountType: Int?,
    @SerializedName("profile_edit_params")
    var profileEditParams: ProfileEditParams?,
    @SerializedName("profile_pic_url")
    var profilePicUrl: String?,
    @SerializedName("profile_pic_id")
    var profilePicId: String?,
    @SerializedName("reel_auto_archive")
    var reelAutoArchive: String?,
    @SerializedName("show_conversion_edit_entry")
    var showConversionEditEntry: Boolean?,
    @SerializedName("trust_days")
    var trustDays: Int?,
    @SerializedName("trusted_username")
    var trustedUsername: String?,
    @SerializedName("username")
    var username: String?
)
