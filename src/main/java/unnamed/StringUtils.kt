/*
 * Gathers stateless @JvmStatic helpers, each folding a short chain of StringBuilder appends, Int
 * or floating arithmetic, a log call or a single Android, geometry, map or parcel operation into
 * one method. No fields are shared, so calls can come in any order; the only state touched is what
 * the caller passes in. Helpers that take a StringBuilder append onto it and leave it changed, so
 * a reused builder carries its earlier text into later results. Int arithmetic uses plain
 * operators, so results wrap on overflow instead of failing.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.media2.exoplayer.external.util.Log
import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.android.muminun.Common.AlarmReceiverActivity
import com.lorvirio.android.muminun.DTO.AzkarSqlliteDTOs
import com.lorvirio.android.muminun.Dialog.DialogAppSetting
import com.lorvirio.android.muminun.Dialog.DialogAthanSound
import com.lorvirio.android.muminun.Dialog.DialogMasbaha
import com.lorvirio.android.muminun.Utility.DBUtili
import com.lorvirio.android.muminun.Utility.LoadingRequest
import com.lorvirio.android.muminun.Utility.SessionApp
import com.applovin.exoplayer2.l.q
import com.applovin.mediation.MaxAdListener
import com.esri.core.geometry.Envelope2D
import com.esri.core.geometry.Geometry
import com.esri.core.geometry.Point2D
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import kotlin.collections.IntIterator
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence


import org.json.JSONObject
import org.threeten.bp.temporal.TemporalField

import retrofit2.Response

/**
 * Shared helpers for building strings, logging and small calculations
 */
object StringUtils {
    /**
     * capacity only presizes the builder; longer results still grow it, so a low guess costs
     * speed, not correctness. E.g. (8, "id=", 42) gives "id=42".
     */
    @JvmStatic
    @JvmName("appendStringInt")
    fun appendStringInt(capacity: Int, text: String, number: Int): String =
            StringBuilder(capacity).append(text).append(number).toString()

    /**
     * Pops the canvas save stack back to saveCount, undoing transforms and clips saved after it;
     * Canvas throws IllegalArgumentException when saveCount is below 1.
     */
    @JvmStatic
    @JvmName("restoreCanvas")
    fun restoreCanvas(marker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
        canvas.restoreToCount(saveCount)
    }

    /**
     * Parts go in the order first, firstNumber, second, secondNumber, e.g. ("x", 1, ",y", 2) gives
     * "x1,y2".
     */
    @JvmStatic
    @JvmName("buildMixedString")
    fun buildMixedString(capacity: Int, first: String, firstNumber: Int, second: String, secondNumber: Int): String =
            StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber).toString()

    /**
     * style is a Typeface style constant such as BOLD; start and end must lie within the builder's
     * text or setSpan throws IndexOutOfBoundsException, and flags decide whether text inserted at
     * the edges joins the span.
     */
    @JvmStatic
    @JvmName("setStyleSpan")
    fun setStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
        builder.setSpan(StyleSpan(style), start, end, flags)
    }

    /**
     * Subtracts the product (a + b) * c from total, e.g. a=2, b=3, c=4, total=30 gives 30 - 20 =
     * 10; large inputs wrap around the Int range silently.
     */
    @JvmStatic
    @JvmName("computeRemainder")
    fun computeRemainder(a: Int, b: Int, c: Int, total: Int): Int =
            total - ((a + b) * c)

    /**
     * color is a packed ARGB int, so an alpha byte of zero leaves the window transparent; a new
     * ColorDrawable is made on every call.
     */
    @JvmStatic
    @JvmName("setWindowBackgroundColor")
    fun setWindowBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    @JvmStatic
    @JvmName("concatTwoStringsWithInt")
    fun concatTwoStringsWithInt(capacity: Int, first: String, second: String): String =
            StringBuilder(capacity).append(first).append(second).toString()

    /**
     * Logs through the media2 ExoPlayer Log class, unlike logWarningExoplayer and
     * logWarningConcat, which use the exoplayer2 one; the message is text directly followed by
     * number.
     */
    @JvmStatic
    @JvmName("logWarning")
    fun logWarning(capacity: Int, text: String, number: Int, tag: String) {
        Log.w(tag, StringBuilder(capacity).append(text).append(number).toString())
    }

    @JvmStatic
    @JvmName("newBuilderFromStrings")
    fun newBuilderFromStrings(capacity: Int, first: String, second: String, third: String): String =
            StringBuilder(capacity).append(first).append(second).append(third).toString()

    /**
     * Entries go in the order key, key1, key2, key3, so when keys repeat the later value wins,
     * e.g. key equal to key3 leaves value3; the first value parameter comes before its key.
     */
    @JvmStatic
    @JvmName("putFourEntries")
    fun putFourEntries(
        value: Int,
        map: HashMap<String, Int>,
        key: String,
        value1: Int,
        key1: String,
        value2: Int,
        key2: String,
        value3: Int,
        key3: String
    ) {
        map.put(key, value)
        map.put(key1, value1)
        map.put(key2, value2)
        map.put(key3, value3)
    }

    @JvmStatic
    @JvmName("concatFourStringsWithInt")
    fun concatFourStringsWithInt(capacity: Int, first: String, second: String, third: String, fourth: String): String =
            StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString()

    /**
     * Reads countTimeChange once and multiplies it by all three factors; countTimeChange 2 with 3,
     * 4, 5 gives 120, and overflow wraps.
     */
    @JvmStatic
    @JvmName("multiplyCountTimeChange")
    fun multiplyCountTimeChange(app: SessionApp, a: Int, b: Int, c: Int): Int =
            app.countTimeChange * a * b * c

    /**
     * colorId is resolved through the setting dialog's resources, so it must be a color resource
     * id, not a packed ARGB value.
     */
    @JvmStatic
    @JvmName("setTextColorFromResource")
    fun setTextColorFromResource(setting: DialogAppSetting, colorId: Int, view: TextView) {
        view.setTextColor(setting.resources.getColor(colorId))
    }

    @JvmStatic
    @JvmName("appendChar")
    fun appendChar(text: String, c: Char): String = text + c

    /**
     * drawableId is looked up in the sound dialog's resources before being set as the layout's
     * background.
     */
    @JvmStatic
    @JvmName("setBackgroundFromResource")
    fun setBackgroundFromResource(sound: DialogAthanSound, drawableId: Int, layout: LinearLayout) {
        layout.setBackground(sound.resources.getDrawable(drawableId))
    }

    @JvmStatic
    @JvmName("buildStringWithInt")
    fun buildStringWithInt(text: String, number: Int): String =
            StringBuilder(text).append(number).toString()

    /**
     * Builds packageName, text and number in the caller's builder, parses that as a Uri and adds
     * it to list; a null masbaha.activity throws NullPointerException before anything is appended,
     * and the builder keeps the text afterwards.
     */
    @JvmStatic
    @JvmName("addPackageUri")
    fun addPackageUri(masbaha: DialogMasbaha, builder: StringBuilder, text: String, number: Int, list: ArrayList<Any?>) {
        builder.append(masbaha.activity!!.packageName)
        builder.append(text)
        builder.append(number)
        list.add(Uri.parse(builder.toString()))
    }

    @JvmStatic
    @JvmName("concatStringInt")
    fun concatStringInt(text: String, number: Int): String = text + number

    @JvmStatic
    @JvmName("concatStringIntString")
    fun concatStringIntString(text: String, number: Int, text1: String): String = text + number + text1

    @JvmStatic
    @JvmName("concatStringIntStringInt")
    fun concatStringIntStringInt(text: String, number: Int, text1: String, number1: Int): String =
            text + number + text1 + number1

    @JvmStatic
    @JvmName("concatMixedFive")
    fun concatMixedFive(text: String, number: Int, text1: String, number1: Int, text2: String): String =
            text + number + text1 + number1 + text2

    /**
     * Multiplication binds first: a=3, b=4, c=5, d=6 gives 12 + 5 + 6 = 23.
     */
    @JvmStatic
    @JvmName("computeLinearSum")
    fun computeLinearSum(a: Int, b: Int, c: Int, d: Int): Int =
            (a * b) + c + d

    /**
     * Always logs at error level; a null e.message is appended as the text "null", and any prefix
     * already in builder stays at the front.
     */
    @JvmStatic
    @JvmName("logException")
    fun logException(e: Exception, builder: StringBuilder, text: String, tag: String) {
        builder.append(e.message)
        builder.append(text)
        android.util.Log.e(tag, builder.toString())
    }

    @JvmStatic
    @JvmName("concatStringLong")
    fun concatStringLong(text: String, number: Long): String = text + number

    @JvmStatic
    @JvmName("concatStringLongString")
    fun concatStringLongString(text: String, number: Long, text1: String): String =
            text + number + text1

    @JvmStatic
    @JvmName("logWarningExoplayer")
    fun logWarningExoplayer(text: String, number: Int, tag: String) {
        com.google.android.exoplayer2.util.Log.w(tag, text + number)
    }

    @JvmStatic
    @JvmName("concatStringUri")
    fun concatStringUri(text: String, uri: Uri): String = text + uri

    /**
     * Same product as multiplyCountTimeChange plus offset: countTimeChange 2 with 3, 4, 5 and
     * offset 1 gives 121.
     */
    @JvmStatic
    @JvmName("computeCountTimeChangeOffset")
    fun computeCountTimeChangeOffset(app: SessionApp, a: Int, b: Int, c: Int, offset: Int): Int =
            app.countTimeChange * a * b * c + offset

    @JvmStatic
    @JvmName("concatStringFragment")
    fun concatStringFragment(text: String, fragment: Fragment, text1: String): String =
            text + fragment + text1

    /**
     * A null value is rendered as the text "null" by string concatenation.
     */
    @JvmStatic
    @JvmName("concatObjectToString")
    fun concatObjectToString(text: String, value: Any?): String =
            (text + value).toString()

    @JvmStatic
    @JvmName("concatStrings")
    fun concatStrings(text: String, text1: String): String = text + text1

    @JvmStatic
    @JvmName("concatThreeStrings")
    fun concatThreeStrings(text: String, text1: String, text2: String): String =
            text + text1 + text2

    @JvmStatic
    @JvmName("logWarningConcat")
    fun logWarningConcat(text: String, text1: String, tag: String) {
        com.google.android.exoplayer2.util.Log.w(tag, text + text1)
    }

    @JvmStatic
    @JvmName("concatFourPlain")
    fun concatFourPlain(text: String, text1: String, text2: String, text3: String): String =
            text + text1 + text2 + text3

    @JvmStatic
    @JvmName("concatFivePlain")
    fun concatFivePlain(text: String, text1: String, text2: String, text3: String, text4: String): String =
            text + text1 + text2 + text3 + text4

    /**
     * Mutates the caller's builder and returns nothing, so the caller reads the result from
     * builder afterwards.
     */
    @JvmStatic
    @JvmName("appendMixedFour")
    fun appendMixedFour(builder: StringBuilder, number: Int, text: String, number1: Int, text1: String) {
        builder.append(number)
        builder.append(text)
        builder.append(number1)
        builder.append(text1)
    }

    @JvmStatic
    @JvmName("concatTemporalField")
    fun concatTemporalField(text: String, field: TemporalField): String =
            text + field

    /**
     * Integer division truncates toward zero after the multiply: a=7, b=3, c=4, d=1 gives 21 / 4 =
     * 5, plus 1 is 6; c of zero throws ArithmeticException.
     */
    @JvmStatic
    @JvmName("computeScaledOffset")
    fun computeScaledOffset(a: Int, b: Int, c: Int, d: Int): Int =
            ((a * b) / c) + d

    @JvmStatic
    @JvmName("appendStringCharString")
    fun appendStringCharString(builder: StringBuilder, text: String, c: Char, text1: String) {
        builder.append(text)
        builder.append(c)
        builder.append(text1)
    }

    /**
     * Returns the whole builder contents, including text appended before this call, not just the
     * new number and character.
     */
    @JvmStatic
    @JvmName("appendIntCharToString")
    fun appendIntCharToString(builder: StringBuilder, number: Int, c: Char): String {
        builder.append(number)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    @JvmName("appendStringLongString")
    fun appendStringLongString(builder: StringBuilder, text: String, number: Long, text1: String) {
        builder.append(text)
        builder.append(number)
        builder.append(text1)
    }

    /**
     * The sign of value is dropped before scaling: value=-2, scale=3, offset=1 gives 7; a NaN
     * value gives NaN.
     */
    @JvmStatic
    @JvmName("absScaleOffset")
    fun absScaleOffset(value: Double, scale: Double, offset: Double): Double =
            ((Math.abs(value) * scale) + offset)

    @JvmStatic
    @JvmName("appendIntStringToString")
    fun appendIntStringToString(builder: StringBuilder, number: Int, text: String): String {
        builder.append(number)
        builder.append(text)
        return builder.toString()
    }

    @JvmStatic
    @JvmName("appendThreeStrings")
    fun appendThreeStrings(builder: StringBuilder, text: String, text1: String, text2: String) {
        builder.append(text)
        builder.append(text1)
        builder.append(text2)
    }

    /**
     * Linear map of the gap value - other: value=5, other=2, scale=10, offset=1 gives 31.
     */
    @JvmStatic
    @JvmName("scaleDifference")
    fun scaleDifference(value: Double, other: Double, scale: Double, offset: Double): Double =
            (((value - other) * scale) + offset)

    @JvmStatic
    @JvmName("appendLongStringToString")
    fun appendLongStringToString(builder: StringBuilder, number: Long, text: String): String {
        builder.append(number)
        builder.append(text)
        return builder.toString()
    }

    // A null text counts as "null"
    @JvmStatic
    @JvmName("lengthPlusInt")
    fun lengthPlusInt(text: String?, number: Int): Int =
            text.toString().length + number

    /**
     * value is appended via its toString, with null becoming "null"; the return is the full
     * builder contents.
     */
    @JvmStatic
    @JvmName("appendObjectStringToString")
    fun appendObjectStringToString(builder: StringBuilder, value: Any?, text: String): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    @JvmStatic
    @JvmName("appendFourStrings")
    fun appendFourStrings(builder: StringBuilder, text: String, text1: String, text2: String, text3: String) {
        builder.append(text)
        builder.append(text1)
        builder.append(text2)
        builder.append(text3)
    }

    /**
     * Order is date, then text as separator, then time, each read from LoadingRequest at the
     * moment of the call; returns the full builder contents.
     */
    @JvmStatic
    @JvmName("appendCurrentDateTime")
    fun appendCurrentDateTime(builder: StringBuilder, text: String): String {
        builder.append(LoadingRequest.getCurrentDate())
        builder.append(text)
        builder.append(LoadingRequest.getCurrentTime())
        return builder.toString()
    }

    /**
     * Same as logException but accepts any Throwable, Errors included.
     */
    @JvmStatic
    @JvmName("logThrowable")
    fun logThrowable(e: Throwable, builder: StringBuilder, text: String, tag: String) {
        builder.append(e.message)
        builder.append(text)
        android.util.Log.e(tag, builder.toString())
    }

    @JvmStatic
    @JvmName("appendTwoStringsToString")
    fun appendTwoStringsToString(builder: StringBuilder, text: String, text1: String): String {
        builder.append(text)
        builder.append(text1)
        return builder.toString()
    }

    @JvmStatic
    @JvmName("appendThreeStringsToString")
    fun appendThreeStringsToString(builder: StringBuilder, text: String, text1: String, text2: String): String {
        builder.append(text)
        builder.append(text1)
        builder.append(text2)
        return builder.toString()
    }

    /**
     * Classifies by the geometry's numeric type value through the static Geometry.isMultiPath test
     * rather than by instance checks.
     */
    @JvmStatic
    @JvmName("isMultiPathGeometry")
    fun isMultiPathGeometry(geometry: Geometry): Boolean =
            Geometry.isMultiPath(geometry.getType().value())

    @JvmStatic
    @JvmName("appendFourStringsToString")
    fun appendFourStringsToString(builder: StringBuilder, text: String, text1: String, text2: String, text3: String): String {
        builder.append(text)
        builder.append(text1)
        builder.append(text2)
        builder.append(text3)
        return builder.toString()
    }

    /**
     * Logs the HTTP status code at error level whether or not the call succeeded, then returns
     * Retrofit's isSuccessful, true only for codes 200 to 299.
     */
    @JvmStatic
    @JvmName("logResponseSuccess")
    fun logResponseSuccess(response: Response<*>, builder: StringBuilder, text: String, tag: String): Boolean {
        builder.append(response.code())
        builder.append(text)
        android.util.Log.e(tag, builder.toString())
        return response.isSuccessful
    }

    /**
     * Returns the builder itself so callers can keep appending.
     */
    @JvmStatic
    @JvmName("newBuilderFromChar")
    fun newBuilderFromChar(c: Char): StringBuilder =
            StringBuilder().append(c)

    /**
     * Offsets the string hash, then scales it: "a" hashes to 97, so ("a", 3, 31) gives 100 * 31 =
     * 3100; overflow wraps.
     */
    @JvmStatic
    @JvmName("hashTimes")
    fun hashTimes(text: String, number: Int, number1: Int): Int =
            (text.hashCode() + number) * number1

    @JvmStatic
    @JvmName("newBuilderWithCapacity")
    fun newBuilderWithCapacity(capacity: Int, text: String, text1: String, text2: String, text3: String): StringBuilder =
            StringBuilder(capacity).append(text).append(text1).append(text2).append(text3)

    /**
     * Builds the current date followed by text, text1 and text2, then passes tag as the first
     * argument and that string as the second to LoadingRequest.getDifferentBetweenTwoTimes,
     * returning its Long result unchanged.
     */
    @JvmStatic
    @JvmName("appendDateDifference")
    fun appendDateDifference(builder: StringBuilder, text: String, text1: String, text2: String, tag: String): Long {
        builder.append(LoadingRequest.getCurrentDate())
        builder.append(text)
        builder.append(text1)
        builder.append(text2)
        return LoadingRequest.getDifferentBetweenTwoTimes(tag, builder.toString())
    }

    /**
     * Absolute write: the 8 bytes go at index a + b in the buffer's byte order without moving its
     * position, and the return is index + c, e.g. a=16, b=8, c=8 writes at 24 and returns 32; an
     * index above limit - 8 throws IndexOutOfBoundsException.
     */
    @JvmStatic
    @JvmName("putDoubleAtOffset")
    fun putDoubleAtOffset(a: Int, b: Int, buffer: ByteBuffer, value: Double, c: Int): Int {
        val index = a + b
        buffer.putDouble(index, value)
        return index + c
    }

    /**
     * Uri text is the context's package name, then text, then number; builder should start empty,
     * or its earlier contents end up at the front of the Uri.
     */
    @JvmStatic
    @JvmName("buildPackageUri")
    fun buildPackageUri(context: Context, builder: StringBuilder, text: String, number: Int): Uri {
        builder.append(context.packageName)
        builder.append(text)
        builder.append(number)
        return Uri.parse(builder.toString())
    }

    /**
     * Used by the toString methods of RemoveOnCancel and SemaphoreSegment to start their bracketed
     * descriptions.
     */
    @JvmStatic
    @JvmName("newBuilderFrom")
    fun newBuilderFrom(text: String): StringBuilder =
            StringBuilder().append(text)

    /**
     * Takes the package name from the activity's application context; otherwise it builds the same
     * string as buildPackageUri.
     */
    @JvmStatic
    @JvmName("buildActivityUri")
    fun buildActivityUri(activity: AlarmReceiverActivity, builder: StringBuilder, text: String, number: Int): Uri {
        builder.append(activity.getApplicationContext().packageName)
        builder.append(text)
        builder.append(number)
        return Uri.parse(builder.toString())
    }

    @JvmStatic
    @JvmName("newBuilderFromIntMix")
    fun newBuilderFromIntMix(text: String, number: Int, text1: String): StringBuilder =
            StringBuilder().append(text).append(number).append(text1)

    /**
     * The inflater comes from group's context even when parent differs; with attachToParent true,
     * LayoutInflater adds the view to parent and returns parent instead of the inflated view.
     */
    @JvmStatic
    @JvmName("inflateView")
    fun inflateView(group: ViewGroup, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View =
            LayoutInflater.from(group.getContext()).inflate(layoutId, parent, attachToParent)

    @JvmStatic
    @JvmName("newBuilderMixedFive")
    fun newBuilderMixedFive(text: String, number: Int, text1: String, number1: Int, text2: String): StringBuilder =
            StringBuilder().append(text).append(number).append(text1).append(number1).append(text2)

    /**
     * Throws NullPointerException when the dialog has no window; otherwise sizes it, in pixels or
     * layout constants such as MATCH_PARENT, and returns that window for further changes.
     */
    @JvmStatic
    @JvmName("setDialogLayout")
    fun setDialogLayout(dialog: Dialog, width: Int, height: Int): Window? {
        dialog.getWindow()!!.setLayout(width, height)
        return dialog.getWindow()
    }

    @JvmStatic
    @JvmName("newBuilderStringLong")
    fun newBuilderStringLong(text: String, number: Long, text1: String): StringBuilder =
            StringBuilder().append(text).append(number).append(text1)

    @JvmStatic
    @JvmName("newBuilderTwoStrings")
    fun newBuilderTwoStrings(text: String, text1: String): StringBuilder =
            StringBuilder().append(text).append(text1)

    /**
     * Fills a new Envelope2D through setCoords, so the caller gets a separate object rather than
     * the argument.
     */
    @JvmStatic
    @JvmName("copyEnvelope")
    fun copyEnvelope(envelope: Envelope2D): Envelope2D {
        val copy = Envelope2D()
        copy.setCoords(envelope)
        return copy
    }

    @JvmStatic
    @JvmName("newBuilderThreeStrings")
    fun newBuilderThreeStrings(text: String, text1: String, text2: String): StringBuilder =
            StringBuilder().append(text).append(text1).append(text2)

    /**
     * The geometry writes its bounding box into the fresh output object, which the caller then
     * owns.
     */
    @JvmStatic
    @JvmName("queryEnvelope")
    fun queryEnvelope(geometry: Geometry): Envelope2D {
        val envelope = Envelope2D()
        geometry.queryEnvelope2D(envelope)
        return envelope
    }

    @JvmStatic
    @JvmName("newBuilderFiveStrings")
    fun newBuilderFiveStrings(text: String, text1: String, text2: String, text3: String, text4: String): StringBuilder =
            StringBuilder().append(text).append(text1).append(text2).append(text3).append(text4)

    /**
     * Float counterpart of scaleDifference: value=5, other=2, scale=0.5, offset=1 gives 2.5.
     */
    @JvmStatic
    @JvmName("scaleFloatOffset")
    fun scaleFloatOffset(value: Float, other: Float, scale: Float, offset: Float): Float =
            ((value - other) * scale) + offset

    /**
     * Stores a new empty list under key, replacing any list already there, and returns that same
     * list so appends to it show up in the map; a replaced key keeps its first insertion position.
     */
    @JvmStatic
    @JvmName("putNewArrayList")
    fun putNewArrayList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map.put(key, list)
        return list
    }

    /**
     * A new point is made on each call and setNaN applied before it is returned.
     */
    @JvmStatic
    @JvmName("createNanPoint")
    fun createNanPoint(): Point2D {
        val point = Point2D()
        point.setNaN()
        return point
    }

    /**
     * Same as putNewArrayList for any MutableMap, where iteration order then depends on the map
     * type.
     */
    @JvmStatic
    @JvmName("putNewArrayListMap")
    fun putNewArrayListMap(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map.put(key, list)
        return list
    }

    /**
     * Reads one strong binder, wraps it as IObjectWrapper and recycles parcel, so the parcel must
     * not be read or written after this call.
     */
    @JvmStatic
    @JvmName("readBinderWrapper")
    fun readBinderWrapper(parcel: Parcel): IObjectWrapper {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return wrapper
    }

    /**
     * Returns a mutable HashMap, so callers may add more entries later.
     */
    @JvmStatic
    @JvmName("createSingletonMap")
    fun createSingletonMap(key: String, value: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put(key, value)
        return map
    }

    /**
     * Attaches a protobuf tag annotation with the given number to the field descriptor being
     * built, then builds it.
     */
    @JvmStatic
    @JvmName("withTaggedProperty")
    fun withTaggedProperty(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor =
            builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()

    // Trims the same characters as java.lang.String.trim()
    @JvmStatic
    @JvmName("getCategoryLength")
    fun getCategoryLength(azkar: AzkarSqlliteDTOs): Int =
            azkar.categoryen.trim { it <= ' ' }.length

    /**
     * The sum a + b is the argument to GetAzanSettingsMain, and index selects one element of its
     * result via get.
     */
    @JvmStatic
    @JvmName("getAzanSettingValue")
    fun getAzanSettingValue(a: Int, b: Int, db: DBUtili, index: Int): Any? =
            db.GetAzanSettingsMain(a + b).get(index)

    /**
     * sequence is checked first, so when both are null the error names sequenceName; each check
     * throws with the given name in its message.
     */
    @JvmStatic
    @JvmName("iteratorChecked")
    fun iteratorChecked(sequence: Sequence<*>?, sequenceName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.iterator()
    }

    /**
     * Both ends are inclusive: (1, 3) yields 1, 2, 3, and from greater than to yields nothing.
     */
    @JvmStatic
    @JvmName("intRangeIterator")
    fun intRangeIterator(from: Int, to: Int): IntIterator =
            IntRange(from, to).iterator()

    /**
     * Reads the character at index, boxes it and returns what function gives for it; an index
     * outside 0 until length throws.
     */
    @JvmStatic
    @JvmName("invokeCharAt")
    fun invokeCharAt(sequence: CharSequence, index: Int, function: Function1<Char?, Any?>): Any? =
            function.invoke(sequence.get(index))

    /**
     * offset counts back from the end: -1 gives the last item and -size the first; zero, a
     * positive offset or one below -size throws IndexOutOfBoundsException.
     */
    @JvmStatic
    @JvmName("getListItemOffset")
    fun getListItemOffset(list: ArrayList<Any?>, offset: Int): Any? =
            list.get(list.size + offset)

    /**
     * Progress is shown before the empty JSONObject is made, so callers fill the object while the
     * indicator is already up.
     */
    @JvmStatic
    @JvmName("showProgressAndCreateJson")
    fun showProgressAndCreateJson(request: LoadingRequest): JSONObject {
        request.showProgress()
        return JSONObject()
    }
}
