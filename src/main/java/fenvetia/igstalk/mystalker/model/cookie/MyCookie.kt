/*
 * Plain holder of nine named cookie values, each a mutable string that starts empty until
 * assigned.
 */
package fenvetia.igstalk.mystalker.model.cookie

class MyCookie {
    var ig_did: String = ""
    var mid: String = ""
    var csrftoken: String = ""
    var ds_user_id: String = ""
    var sessionid: String = ""
    var shbid: String = ""
    var shbts: String = ""
    var rur: String = ""
    var urlgen: String = ""
}
