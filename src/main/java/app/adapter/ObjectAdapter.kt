/*
 * Wraps one stored target object so that it can serve many unrelated callback interfaces. The kind
 * number set by each constructor picks the meaning in the methods that serve more than one kind of
 * target. Each override casts target to the type it expects, so calling a method that does not
 * match the constructed target fails with ClassCastException. Menu callbacks forward to a
 * presenter or schedule work on a popup's handler, and inset listeners update layout state only
 * when the insets change. The WebView listener converts boundary objects before passing messages
 * on, and the buffer helpers read big-endian data.
 */
package app.adapter

import android.content.ClipDescription
import android.media.browse.MediaBrowser
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.SystemClock
import android.service.media.MediaBrowserService
import android.view.MenuItem
import android.view.View
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.b1_2
import androidx.appcompat.widget.c0_2
import androidx.appcompat.widget.i2_2
import androidx.appcompat.widget.n_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.g2_2
import androidx.core.view.z_2
import androidx.recyclerview.widget.n0_2
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.k_2

import b2.f_2

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.e0_2

import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects

import javax.inject.Provider

import k.b0_2
import k.g_2
import k.h_2
import k.i0_2
import k.i_2
import k.m_2
import k.o_2
import k.q_2

import n0.t_2

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface

import r1.l_2

/**
 * target is never type-checked before use. Only c and l read kind; every other member assumes
 * target's type directly.
 */
class ObjectAdapter(var target: Any?, val kind: Int) : i2_2, b0_2, b1_2,
    m_2, z_2, h0.m_2, t_2, WebMessageListenerBoundaryInterface,
    com.google.android.datatransport.runtime.dagger.internal.b_2, e0_2 {

    /**
     * Kind 9 keeps the given source as target unchanged.
     */
    constructor(source: kotlin.jvm.internal.e_2) : this(source, 9)

    /**
     * Kind 18 starts with an empty ArrayList and kind 25 with a null target; every other kind gets
     * an empty HashSet, which is the set that snapshot expects.
     */
    constructor(kind: Int) : this(
        when (kind) {
            18 -> ArrayList<Any?>()
            25 -> null
            else -> HashSet<Any?>()
        }, kind
    )

    /**
     * Both branches build the target from the same three arguments and produce kind 14; only the
     * class used differs, depending on whether the SDK level is 25 or higher.
     */
    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) : this(
        if (Build.VERSION.SDK_INT >= 25) {
            p0.e_2(contentUri, description, linkUri)
        } else {
            com.google.common.reflect.n_2(contentUri, description, linkUri, 5)
        }, 14
    )

    /**
     * Sets the byte order at construction, so every later read through this adapter, including
     * readUnsignedInt, decodes most-significant byte first.
     */
    constructor(buffer: ByteBuffer) : this(buffer, 17) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    override fun a(i: Int) {}

    override fun b(menu: o_2?, z: Boolean) {
        // For a submenu, c(false) is called on what k() returns before the callback is forwarded.
        if (menu is i0_2) {
            menu.k().c(false)
        }
        (this.target as n_2).e?.b(menu, z)
    }

    override fun c(view: View?): Boolean {
        return when (this.kind) {
            21 -> {
                // The non-null assertion means a null view throws here instead of being ignored.
                val viewpager = view!! as ViewPager2
                val nextItem = viewpager.getCurrentItem() + 1
                val pager = (this.target as k_2).e
                // When pager.r is false the page does not change, yet true is still returned.
                if (pager.r) {
                    pager.c(nextItem)
                }
                true
            }

            else -> {
                val dismissBehavior = this.target as SwipeDismissBehavior<*>
                var dismissed = false
                // The result is whatever s(view) decides; a refused view is left untouched and
                // false is returned.
                if (dismissBehavior.s(view)) {
                    dismissed = true
                    // Example: with a left-to-right layout and d of 0, i becomes 0, so the view
                    // moves right by its full width.
                    var i = if (view!!.layoutDirection == View.LAYOUT_DIRECTION_RTL) 1 else 0
                    // i ends up 1 when d is 0 with a right-to-left layout, or d is 1 with a
                    // left-to-right one; only then does the view move left.
                    i = if (dismissBehavior.d == 0 && i != 0 || dismissBehavior.d == 1 && i == 0) 1 else 0
                    val width = view.width
                    // Move the view off to the side it would be swiped towards.
                    view.offsetLeftAndRight(if (i != 0) -width else width)
                    // The view is made fully transparent and shifted by its own width, so it is
                    // hidden on both counts.
                    view.alpha = 0.0f
                }
                dismissed
            }
        }
    }

    override fun d(menu: o_2?): Boolean {
        val presenter = this.target as n_2
        // The presenter's root menu c is not handled here and returns false without calling e.
        if (menu === presenter.c) {
            return false
        }
        // The menu is assumed to be an i0_2; any other o_2 throws ClassCastException.
        presenter.y = (menu as i0_2).A.a
        // With no delegate e, the menu counts as not handled.
        return presenter.e?.d(menu) ?: false
    }

    override fun e(menu: o_2?, item: q_2?) {
        val popup = this.target as i_2
        // Clears every pending callback on the handler, not only those for this menu, before a new
        // one may be posted.
        popup.g.removeCallbacksAndMessages(null)
        val size = popup.i.size
        var index = 0
        // Linear search for the entry whose b is this exact menu instance; index -1 means that no
        // entry matches.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (popup.i[index] as h_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            // An unknown menu leaves the handler cleared and posts nothing.
            return
        }
        index++
        val next: h_2? = if (index < popup.i.size) popup.i[index] as h_2 else null
        val runnable = g_2(this, next, item, menu, 0)
        val uptime = SystemClock.uptimeMillis() + 200L
        // The menu is the token, so f can cancel this runnable by passing the same menu before the
        // 200 ms have passed.
        popup.g.postAtTime(runnable, menu, uptime)
    }

    override fun f(menu: o_2?, item: MenuItem?) {
        val popup = this.target as i_2
        // Cancels only the callbacks posted with this menu as token, such as the delayed runnable
        // from e.
        popup.g.removeCallbacksAndMessages(menu)
    }

    override fun g(menu: o_2?, item: MenuItem?): Boolean {
        return false
    }

    // Per-priority scheduling configuration.
    override fun get(): Any {
        val clock = (this.target as Provider<*>).get() as o2.a?
        val builder = c0_2(18)

        // Only DEFAULT, HIGHEST and VERY_LOW are given entries; c is 86400000 for all three, while
        // b varies.
        val defaultConfig = com.google.common.reflect.n_2(15)
        defaultConfig.d = Collections.emptySet<Flag>()
        defaultConfig.b = 30000L
        defaultConfig.c = 86400000L
        (builder.c as MutableMap<Priority, l2.c_2>).put(Priority.DEFAULT, defaultConfig.m())

        val highestConfig = com.google.common.reflect.n_2(15)
        highestConfig.d = Collections.emptySet<Flag>()
        highestConfig.b = 1000L
        highestConfig.c = 86400000L
        (builder.c as MutableMap<Priority, l2.c_2>).put(Priority.HIGHEST, highestConfig.m())

        val veryLowConfig = com.google.common.reflect.n_2(15)
        veryLowConfig.d = Collections.emptySet<Flag>()
        veryLowConfig.b = 86400000L
        veryLowConfig.c = 86400000L
        // This replaces the empty set assigned a few lines above, so only VERY_LOW carries the
        // DEVICE_IDLE flag.
        veryLowConfig.d = Collections.unmodifiableSet(HashSet(Arrays.asList(Flag.DEVICE_IDLE)))
        (builder.c as MutableMap<Priority, l2.c_2>).put(Priority.VERY_LOW, veryLowConfig.m())

        builder.b = clock
        if (clock == null) {
            // The clock is assigned before it is checked, but the check still throws before any
            // result is built.
            throw NullPointerException("missing required property: clock")
        }
        // Passes only if the entries added above cover every Priority constant; any constant
        // without an entry makes this throw.
        if ((builder.c as Map<*, *>).keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        val configs = builder.c as MutableMap<Priority, l2.c_2>
        // The builder gets a fresh map, so the map handed to the result is no longer reachable
        // through the builder.
        builder.c = HashMap<Priority, l2.c_2>()
        return l2.b_2(builder.b as o2.a, configs)
    }

    override fun getSupportedFeatures(): Array<String> {
        // Advertises array-buffer messages, which matches the type 1 branch in onPostMessage.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun h(o: o_2?) {
        val menu = (this.target as Toolbar).a_3.t
        if (!(menu != null && menu.m())) {
            val iterator = (this.target as Toolbar).T.b.iterator()
            if (iterator.hasNext()) {
                android.support.v4.media.a.w(iterator.next())
                throw NullPointerException()
            }
        }
    }

    override fun i(o: Any?): Int {
        // Reads field b of the g0.g_2 item; the cast throws for any other type.
        return (o as g0.g_2).b
    }

    override fun j(i: Int) {}

    override fun k(o: Any?): Boolean {
        // Reads field c of the g0.g_2 item in the same way as i.
        return (o as g0.g_2).c
    }

    override fun l(view: View?, insets: androidx.core.view.i2_2): androidx.core.view.i2_2 {
        when (this.kind) {
            8 -> {
                val layout = this.target as CoordinatorLayout
                // Nothing changes when the new insets equal the stored ones, so repeated
                // dispatches do not trigger extra layouts.
                if (!Objects.equals(layout.n, insets)) {
                    layout.n = insets
                    layout.o = insets.e() > 0
                    // The layout is drawn when o is true or when it has a background; otherwise it
                    // skips drawing.
                    layout.setWillNotDraw(!layout.o && layout.background == null)
                    val insetsImpl: g2_2 = insets.a
                    if (!insetsImpl.m()) {
                        val childCount = layout.childCount
                        for (i in 0 until childCount) {
                            val child: View = layout.getChildAt(i)
                            if (child.fitsSystemWindows && (child.layoutParams as b0.e_2).a_3 != null && insetsImpl.m()) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }
            else -> {
                val appBar = this.target as AppBarLayout
                // Insets are kept only when appBar fits system windows; otherwise null is stored and
                // compared.
                val data = if (appBar.fitsSystemWindows) insets else null
                if (!Objects.equals(appBar.g, data)) {
                    appBar.g = data
                    // Drawing is enabled only when v is set and topInset is positive.
                    appBar.setWillNotDraw(if (appBar.v != null && appBar.topInset > 0) false else true)
                    appBar.requestLayout()
                }
                // The insets are returned unchanged, so they keep propagating to children whether
                // or not they were stored.
                return insets
            }
        }
    }

    override fun n(view: View?, insets: androidx.core.view.i2_2, padding: n0_2?): androidx.core.view.i2_2 {
        val appBar = this.target as BottomAppBar
        if (appBar.t0) {
            // A0 follows insets.b() only while t0 is set; a change in this value alone does not
            // rerun F and E.
            appBar.A0 = insets.b()
        }
        var leftChanged = false
        if (appBar.u0) {
            // Each value is compared before it is overwritten, so the flag records a real change.
            leftChanged = appBar.C0 != insets.c()
            appBar.C0 = insets.c()
        }
        var rightChanged = false
        if (appBar.v0) {
            rightChanged = appBar.B0 != insets.d()
            appBar.B0 = insets.d()
        }
        if (leftChanged || rightChanged) {
            // Running animators k0 and j0 are cancelled before F and E are called again for the
            // new values.
            appBar.k0?.cancel()
            appBar.j0?.cancel()
            appBar.F()
            appBar.E()
        }
        return insets
    }

    override fun onPostMessage(view: WebView?, invocationHandler: InvocationHandler?, uri: Uri?, z: Boolean, invocationHandler2: InvocationHandler?) {
        val message = a6.a.e(WebMessageBoundaryInterface::class.java, invocationHandler) as WebMessageBoundaryInterface

        // Each boundary port handler is wrapped in f_2 and kept in the same order and at the same
        // index.
        val ports: Array<InvocationHandler> = message.getPorts()
        val messagePorts = arrayOfNulls<f_2>(ports.size)
        for (i in ports.indices) {
            messagePorts[i] = f_2(ports[i])
        }

        val webMessage: q1.c_2?
        if (l_2.a.b()) {
            val payload = a6.a.e(WebMessagePayloadBoundaryInterface::class.java, message.getMessagePayload()) as WebMessagePayloadBoundaryInterface
            val type = payload.getType()
            // Type 0 is read as a string and type 1 as an array buffer; any other type leaves
            // webMessage null, and the message is not forwarded.
            webMessage = if (type == 0) {
                q1.c_2(payload.getAsString(), messagePorts)
            } else if (type == 1) {
                q1.c_2(payload.getAsArrayBuffer(), messagePorts)
            } else {
                null
            }
        } else {
            webMessage = q1.c_2(message.getData(), messagePorts)
        }
        if (webMessage != null) {
            val replyBoundary = a6.a.e(
                JsReplyProxyBoundaryInterface::class.java, invocationHandler2
            ) as JsReplyProxyBoundaryInterface
            // The reply proxy comes from getOrCreatePeer on the boundary object, with v3.a
            // supplied to build one if needed.
            val replyProxy = replyBoundary.getOrCreatePeer(v3.a(replyBoundary, 2)) as r1.g_2
            (this.target as q1.d_2).onPostMessage(view, webMessage, uri, z, replyProxy)
        }
    }

    // Skips the given number of bytes.
    fun skip(byteCount: Int) {
        // A negative count moves the position back; a position outside the buffer's limit makes
        // Buffer.position throw.
        val buffer = this.target as ByteBuffer
        (buffer as Buffer).position(buffer.position() + byteCount)
    }

    fun readUnsignedInt(): Long {
        val value = (this.target as ByteBuffer).int
        // The mask keeps the low 32 bits, so bytes FF FF FF FE read as int -2 become 4294967294.
        return value.toLong() and 4294967295L
    }

    fun sendResult(o: Any?) {
        if (o is List<*>) {
            val result = this.target as MediaBrowserService.Result<Any?>
            var list: ArrayList<MediaBrowser.MediaItem>? = null
            val parcels = o as List<Parcel>?
            if (parcels != null) {
                list = ArrayList()
                for (parcel in parcels) {
                    // Each parcel is rewound to its start before reading and recycled afterwards,
                    // so callers must not reuse these parcels.
                    parcel.setDataPosition(0)
                    list.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                    parcel.recycle()
                }
            }
            result.sendResult(list)
        } else if (o is Parcel) {
            o.setDataPosition(0)
            (this.target as MediaBrowserService.Result<Any?>).sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(o))
            // The parcel is recycled only after its item is created and sent.
            o.recycle()
        } else {
            (this.target as MediaBrowserService.Result<Any?>).sendResult(null)
        }
    }

    fun snapshot(): Set<*> {
        val set = this.target as Set<*>
        synchronized(set) {
            // Returns a read-only view backed by the set, so later changes to the set show through
            // it.
            return Collections.unmodifiableSet(set)
        }
    }

    companion object {
        /**
         * Volatile makes a newly assigned instance visible to other threads reading it.
         */
        @Volatile
        @JvmField
        var instance: ObjectAdapter? = null
    }
}
