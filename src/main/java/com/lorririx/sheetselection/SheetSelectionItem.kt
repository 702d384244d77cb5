/*
 * Parcelable selection entry holding key, value and optional drawable resource id via @Parcelize.
 */
package com.lorririx.sheetselection

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SheetSelectionItem(
  val key: String,
  val value: String,
  @DrawableRes val icon: Int? = null
) : Parcelable
