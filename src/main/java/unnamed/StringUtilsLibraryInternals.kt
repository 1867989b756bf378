/*
 * A Kotlin object of thin forwarding helpers, each exposed to Java as a static method under a
 * fixed name through @JvmStatic and @JvmName. They keep no state and depend only on their
 * arguments: most build a string, by appending to a caller's StringBuilder or by concatenating,
 * and pass it with a tag to a logging-style call, while the rest forward a single library call or
 * return a computed value.
 */
package unnamed

// Left out of the build: these StringUtils functions, moved here unchanged, name library internals
// that no served jar has or that it hides (obfuscated gms zz* classes, AppLovin and ESRI
// internals, Kotlin's internal classes). No code of the app calls them. See README.md.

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
import com.esri.core.geometry.EditShape
import com.esri.core.geometry.Envelope2D
import com.esri.core.geometry.Geometry
import com.esri.core.geometry.Point2D
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzdw
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.measurement.internal.zzfr
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.KotlinNothingValueException
import kotlin.ResultKt
import kotlin.collections.IntIterator
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence
import kotlinx.coroutines.flow.FlowKt
import org.json.JSONObject
import org.threeten.bp.temporal.TemporalField
import retrofit2.Response

object StringUtils {
    /**
     * Appends the view's exceptionLabel to what the builder already holds and returns the whole
     * content.
     */
    @JvmStatic
    @JvmName("appendExceptionLabel")
    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        // Passing an empty StringBuilder gives just the label.
        builder.append(view.exceptionLabel())
        return builder.toString()
    }

    /**
     * The builder gets g.e(mediation), text and bundle in that order, and its whole content is
     * sent to logger.g under tag.
     */
    @JvmStatic
    @JvmName("logMediationBundle")
    fun logMediationBundle(
        mediation: com.applovin.impl.mediation.g,
        builder: StringBuilder,
        text: String,
        bundle: Bundle,
        logger: com.applovin.impl.sdk.x,
        tag: String
    ) {
        builder.append(com.applovin.impl.mediation.g.e(mediation))
        builder.append(text)
        builder.append(bundle)
        // The builder is not cleared afterwards, so a reused builder would send its earlier text
        // again.
        logger.g(tag, builder.toString())
    }

    @JvmStatic
    @JvmName("logDebug")
    fun logDebug(measurement: zzfr, text: String) {
        // logDebug, logInfo and logWarningMeasurement share one chain, zzay(), then a getter, then
        // zza(text); only the middle getter differs: zzd, zzj and zzk.
        measurement.zzay().zzd().zza(text)
    }

    @JvmStatic
    @JvmName("logInfo")
    fun logInfo(measurement: zzfr, text: String) {
        measurement.zzay().zzj().zza(text)
    }

    @JvmStatic
    @JvmName("logWarningMeasurement")
    fun logWarningMeasurement(measurement: zzfr, text: String) {
        measurement.zzay().zzk().zza(text)
    }

    @JvmStatic
    @JvmName("logMessageWithInt")
    fun logMessageWithInt(text: String, number: Int, tag: String) {
        // The Int is appended by string concatenation: text "count=" and number 3 give "count=3",
        // passed after the tag.
        q.h(tag, text + number)
    }

    @JvmStatic
    @JvmName("logDebugZzdw")
    fun logDebugZzdw(text: String, number: Int, tag: String) {
        // Same concatenation as logMessageWithInt, passed to zzdw.zze instead.
        zzdw.zze(tag, text + number)
    }

    @JvmStatic
    @JvmName("sendStringConcat")
    fun sendStringConcat(text: String, text1: String, logger: com.applovin.impl.sdk.x, tag: String) {
        // The two strings are joined with no separator, so "a" and "b" become "ab".
        logger.f(tag, text + text1)
    }

    @JvmStatic
    @JvmName("logConcatenated")
    fun logConcatenated(text: String, text1: String, tag: String) {
        q.h(tag, text + text1)
    }

    @JvmStatic
    @JvmName("sendConcatThree")
    fun sendConcatThree(text: String, text1: String, text2: String, logger: com.applovin.impl.sdk.x, tag: String) {
        // Three strings joined in order with no separator.
        logger.f(tag, text + text1 + text2)
    }

    @JvmStatic
    @JvmName("sendListenerLog")
    fun sendListenerLog(builder: StringBuilder, listener: MaxAdListener, logger: com.applovin.impl.sdk.x, text: String) {
        // The listener is appended through its toString after whatever the builder already holds;
        // text goes in the first argument of f, where the other helpers put the tag.
        builder.append(listener)
        logger.f(text, builder.toString())
    }

    /**
     * The third argument is list size plus number; for example, size 5 and number -1 gives 4.
     */
    @JvmStatic
    @JvmName("setShapeEdit")
    fun setShapeEdit(list: ArrayList<Any?>, number: Int, shape: EditShape, a: Int, b: Int) {
        // a and b are passed through untouched; only the third argument is computed.
        shape.E0(a, b, list.size + number)
    }

    /**
     * time is converted to milliseconds first; for example, 2 with TimeUnit.SECONDS gives 2000.
     */
    @JvmStatic
    @JvmName("createTimedValue")
    fun createTimedValue(unit: TimeUnit, time: Long, key: String): com.applovin.impl.sdk.c.b =
            com.applovin.impl.sdk.c.b.d(key, unit.toMillis(time))

    /**
     * The value is returned as found, typed Any?, so callers must cast it.
     */
    @JvmStatic
    @JvmName("getExtraParameter")
    fun getExtraParameter(sdk: com.applovin.impl.sdk.n, key: String): Any? =
            sdk.getSettings().getExtraParameters().get(key)

    /**
     * Always ends by throwing; the return type is never produced.
     */
    @JvmStatic
    @JvmName("throwNoImpl")
    fun throwNoImpl(): KotlinNothingValueException {
        throw FlowKt.noImpl()
    }

    /**
     * zzh.zzh receives index, while the item returned is read at index1. An index1 outside list
     * throws.
     */
    @JvmStatic
    @JvmName("getHandledListItem")
    fun getHandledListItem(measurementType: zzbl, index: Int, list: List<Any?>, index1: Int): Any? {
        // index and index1 are independent: index 0 with index1 2 passes 0 to zzh.zzh but returns
        // list[2].
        zzh.zzh(measurementType.name, index, list)
        return list.get(index1)
    }

    /**
     * Rethrows the failure if value is a failed Result; otherwise returns a new ref whose element
     * is null.
     */
    @JvmStatic
    @JvmName("newObjectRefChecked")
    fun newObjectRefChecked(value: Any?): Ref.ObjectRef<*> {
        // throwOnFailure returns normally for any value that is not a failed Result, null
        // included.
        ResultKt.throwOnFailure(value)
        return Ref.ObjectRef<Any?>()
    }

}
