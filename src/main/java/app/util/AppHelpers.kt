// Calls internal Kotlin, coroutines and RevenueCat functions that are published for inlined code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util

import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.renderscript.Allocation
import androidx.renderscript.Element

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzazk
import com.google.android.gms.measurement.internal.zzfl
import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log

import java.lang.reflect.Type

import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.noImpl

import org.jetbrains.anko.internals.AnkoInternals

object AppHelpers {
    /**
     * Returns the builder unfinished so callers can keep appending; for example ("id=", 7, ";")
     * gives a builder holding "id=7;".
     */
    @JvmStatic fun appendWithInt(first: String, number: Int, second: String): StringBuilder = StringBuilder().append(first).append(number).append(second)
    @JvmStatic fun appendTwo(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)
    @JvmStatic fun appendThree(first: String, second: String, third: String): StringBuilder = StringBuilder().append(first).append(second).append(third)
    /**
     * Stores a new empty list under key, replacing any list already there, and returns that same
     * instance, so later adds to the returned list show up in the map; replacing an existing key
     * in a LinkedHashMap keeps that key's original position.
     */
    @JvmStatic fun putNewListLinked(map: LinkedHashMap<Any, ArrayList<Any>>, key: Any): ArrayList<Any> = ArrayList<Any>().also { map[key] = it }
    /**
     * Works the same as putNewListLinked for any mutable map, so iteration order follows that
     * map's own implementation.
     */
    @JvmStatic fun putNewList(map: MutableMap<Any, ArrayList<Any>>, key: Any): ArrayList<Any> = ArrayList<Any>().also { map[key] = it }
    @JvmStatic fun noImplException(): KotlinNothingValueException { noImpl(); return KotlinNothingValueException() }
    /**
     * Wrapping value in Result and calling throwOnFailure rethrows the held exception when value
     * is a failure; otherwise a fresh ref whose element starts at 0 is returned.
     */
    @JvmStatic fun newIntRef(value: Any?): Ref.IntRef { Result<Any?>(value).throwOnFailure(); return Ref.IntRef() }
    /**
     * Follows the same failure check as newIntRef; the returned ref's element starts as null.
     */
    @JvmStatic fun newObjectRef(value: Any?): Ref.ObjectRef<Any> { Result<Any?>(value).throwOnFailure(); return Ref.ObjectRef() }
    @JvmStatic fun bundleWithString(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
    /**
     * The InlineMarker calls bracket restoreToCount as a finally block; restoreToCount pops the
     * canvas save stack back to saveCount, discarding every matrix and clip saved after it.
     */
    @JvmStatic fun restoreCanvasFinally(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) { InlineMarker.finallyStart(startMarker); canvas.restoreToCount(saveCount); InlineMarker.finallyEnd(endMarker) }
    @JvmStatic
    fun appendHexAndString(value: Int, builder: StringBuilder, text: String) {
        // Integer.toHexString treats the value as unsigned, uses lowercase and adds no leading
        // zeros: 255 gives "ff" and -1 gives "ffffffff".
        builder.append(Integer.toHexString(value))
        builder.append(text)
    }
    /**
     * The InlineMarker calls bracket this as a finally block, so the channel is cancelled with the
     * given cause on every exit path from the consuming code.
     */
    @JvmStatic fun cancelConsumedFinally(startMarker: Int, channel: ReceiveChannel<*>, cause: Throwable?, endMarker: Int) { InlineMarker.finallyStart(startMarker); channel.cancelConsumed(cause); InlineMarker.finallyEnd(endMarker) }
    /**
     * Replaces the view's layout params outright rather than adjusting the existing ones; width
     * and height accept pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants.
     */
    @JvmStatic fun applyFrameLayout(view: View, v: String, width: Int, height: Int) { view.layoutParams = FrameLayout.LayoutParams(width, height) }
    /**
     * gravity takes Gravity flags such as Gravity.CENTER and sets where the child sits inside its
     * FrameLayout parent.
     */
    @JvmStatic fun applyFrameLayoutGravity(view: View, v: String, width: Int, height: Int, gravity: Int) { view.layoutParams = FrameLayout.LayoutParams(width, height, gravity) }
    /**
     * function runs on the new params before they are assigned, so margins it sets are already in
     * place when the view receives them.
     */
    @JvmStatic fun configureFrameLayout(view: View, v: String, function: (FrameLayout.LayoutParams) -> Unit, functionName: String, width: Int, height: Int) { view.layoutParams = FrameLayout.LayoutParams(width, height).also(function) }
    @JvmStatic fun configureFrameLayoutGravity(view: View, v: String, function: (FrameLayout.LayoutParams) -> Unit, functionName: String, width: Int, height: Int, gravity: Int) { view.layoutParams = FrameLayout.LayoutParams(width, height, gravity).also(function) }
    /**
     * Each of the three logging helpers sends message through zzat() and then a different
     * accessor; the accessor chosen is the only difference between them.
     */
    @JvmStatic fun logInfoMessage(measurement: zzfl, message: String) { measurement.zzat().zzb().zza(message) }
    @JvmStatic fun logMeasurementMessage(measurement: zzfl, message: String) { measurement.zzat().zze().zza(message) }
    @JvmStatic fun logWarnMessage(measurement: zzfl, message: String) { measurement.zzat().zzk().zza(message) }
    /**
     * zzazk.zzc receives the message and cause; the returned RemoteException carries neither, so
     * the caller decides whether to throw it.
     */
    @JvmStatic fun createRemoteException(message: String, cause: Throwable): RemoteException { zzazk.zzc(message, cause); return RemoteException() }
    /**
     * separator is appended as a single char: ("a", ':', "b") appends "a:b".
     */
    @JvmStatic fun appendCharBetween(builder: StringBuilder, first: String, separator: Char, second: String) { builder.append(first).append(separator).append(second) }
    @JvmStatic fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String) { builder.append(first).append(second).append(third) }
    @JvmStatic fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) { builder.append(first).append(second).append(third).append(fourth) }
    /**
     * copyOf(count) keeps the first count args, or pads with nulls when count exceeds the array
     * size; for example args [1, 2, 3] with count 2 and "%d-%d" logs "1-2", and String.format uses
     * the default locale.
     */
    @JvmStatic fun logFormatted(args: Array<Any?>, count: Int, format: String, resultName: String, intent: LogIntent) { val result = String.format(format, *args.copyOf(count)); log(intent, result) }
    /**
     * Checks compatibility through RenderScript's Element.isCompatible rather than by identity of
     * the two elements.
     */
    @JvmStatic fun isElementCompatible(allocation: Allocation, element: Element): Boolean { return allocation.getType().getElement().isCompatible(element) }
    /**
     * The parcel is recycled after its binder is read, so the caller must not touch it afterwards;
     * asInterface yields null when the read binder is null.
     */
    @JvmStatic fun readBinderWrapper(parcel: Parcel): IObjectWrapper? { return IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()).also { parcel.recycle() } }
    /**
     * Maps value linearly: value 5, start 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    @JvmStatic fun scaleOffset(value: Float, start: Float, scale: Float, offset: Float): Float { return (value - start) * scale + offset }
    @JvmStatic fun applyToChar(sequence: CharSequence, index: Int, function: (Char) -> Any?): Any? { return function(sequence[index]) }
    /**
     * Multiplies before dividing to keep precision, at the cost of Int overflow for large inputs;
     * division truncates toward zero, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11.
     */
    @JvmStatic fun scaleIntOffset(value: Int, numerator: Int, denominator: Int, offset: Int): Int { return value * numerator / denominator + offset }
    /**
     * The context taken from manager is passed with value to wrapContextIfNeeded, and function's
     * result is returned as is.
     */
    @JvmStatic fun wrapAndInvoke(internals: AnkoInternals, manager: ViewManager, value: Int, function: (Any?) -> Any?): Any? { return function(internals.wrapContextIfNeeded(internals.getContext(manager), value)) }
    @JvmStatic fun buildStringFive(capacity: Int, text1: String, number1: Int, text2: String, number2: Int): String {
        // capacity only presizes the buffer; ("w=", 3, ",h=", 4) gives "w=3,h=4".
        return buildString(capacity) {
            append(text1)
            append(number1)
            append(text2)
            append(number2)
        }
    }
    @JvmStatic fun buildStringThree(capacity: Int, text: String, number: Int): String {
        return buildString(capacity) {
            append(text)
            append(number)
        }
    }
    @JvmStatic fun buildStringTwo(capacity: Int, first: String, second: String): String {
        return buildString(capacity) {
            append(first)
            append(second)
        }
    }
    @JvmStatic fun buildStringFour(capacity: Int, first: String, second: String, third: String): String {
        return buildString(capacity) {
            append(first)
            append(second)
            append(third)
        }
    }
    @JvmStatic fun buildStringFive2(capacity: Int, first: String, second: String, third: String, fourth: String): String {
        return buildString(capacity) {
            append(first)
            append(second)
            append(third)
            append(fourth)
        }
    }
    /**
     * Returns the whole builder contents, including anything appended before this call, followed
     * by the RecyclerView's exceptionLabel text.
     */
    @JvmStatic fun appendViewValue(view: RecyclerView, builder: StringBuilder): String { return builder.append(view.exceptionLabel()).toString() }
    /**
     * The simple name appears twice: String.class with "(" and ")" gives "String(String)".
     */
    @JvmStatic fun appendSimpleNames(type: Class<*>, builder: StringBuilder, first: String, second: String): String { return builder.append(type.getSimpleName()).append(first).append(type.getSimpleName()).append(second).toString() }
    @JvmStatic fun concatWithInt(text: String, number: Int): String { return text + number }
    @JvmStatic fun concatIntString(text: String, number: Int, second: String): String { return text + number + second }
    @JvmStatic fun concatLong(text: String, value: Long): String { return text + value }
    @JvmStatic fun concatUri(text: String, uri: Uri): String { return text + uri }
    /**
     * A null text turns into "null" through toString and counts as 4 characters, so (null, 2)
     * gives 6.
     */
    @JvmStatic fun lengthPlus(text: String?, number: Int): Int { return text.toString().length + number }
    @JvmStatic fun concatView(text: String, view: View): String { return text + view }
    /**
     * Uses the fragment's toString between the two strings.
     */
    @JvmStatic fun concatFragment(text: String, fragment: Fragment, second: String): String { return text + fragment + second }
    @JvmStatic fun concatObject(text: String, value: Any?): String { return text + value }
    @JvmStatic fun concatTwo(first: String, second: String): String { return first + second }
    @JvmStatic fun concatThree(first: String, second: String, third: String): String { return first + second + third }
    @JvmStatic fun concatType(text: String, type: Type): String { return text + type }
    /**
     * Returns the entire builder contents, not just the two values appended here.
     */
    @JvmStatic fun appendIntChar(builder: StringBuilder, number: Int, c: Char): String { return builder.append(number).append(c).toString() }
    @JvmStatic fun appendIntString(builder: StringBuilder, number: Int, text: String): String { return builder.append(number).append(text).toString() }
    @JvmStatic fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String { return builder.append(first).append(second).toString() }
    @JvmStatic fun appendThreeToString(builder: StringBuilder, first: String, second: String, third: String): String { return builder.append(first).append(second).append(third).toString() }
    /**
     * Int arithmetic wraps silently on overflow, so large hashes or factors can give negative
     * results.
     */
    @JvmStatic fun hashMix(text: String, seed: Int, factor: Int): Int { return (text.hashCode() + seed) * factor }
    @JvmStatic fun newBuilderFour(capacity: Int, first: String, second: String, third: String, fourth: String): StringBuilder { return StringBuilder(capacity).append(first).append(second).append(third).append(fourth) }
    @JvmStatic fun newBuilderWith(text: String): StringBuilder { return StringBuilder().append(text) }
}
