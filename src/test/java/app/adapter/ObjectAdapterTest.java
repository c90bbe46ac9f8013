/*
 * Robolectric tests of ObjectAdapter, whose behaviour depends on the constructor arguments and an
 * int kind. They cover byte reading, live snapshots, media result sending, building a priority
 * config, message forwarding, menu callbacks, insets listeners and view commands. A shadow of
 * MediaBrowserService.Result records each sendResult argument, so results can be inspected without
 * a running media service.
 */
package app.adapter;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser.MediaItem;
import android.net.Uri;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.view.*;
import androidx.appcompat.widget.n_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.i2_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.k_2;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;
import java.lang.reflect.InvocationHandler;
import java.nio.*;
import java.util.*;
import java.util.concurrent.Callable;
import javax.inject.Provider;
import k.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ObjectAdapterTest.ShadowResult.class)
public class ObjectAdapterTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Implements(MediaBrowserService.Result.class)
    public static class ShadowResult {
        /**
         * Static, so it collects across instances; the test that reads it clears it first.
         */
        static final List<Object> sent = new ArrayList<>();

        @Implementation
        protected void sendResult(Object result) {
            sent.add(result);
        }
    }

    /**
     * Builds platform insets with the given system-window values and wraps them in i2_2, the type
     * the listeners under test take.
     */
    private static i2_2 insets(int l, int t, int r, int b) {
        return new i2_2(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(l, t, r, b)).build());
    }

    /**
     * Writes a playable media item with the given id into a fresh Parcel, so the adapter receives
     * parcels and the assertions read the ids back from what was sent.
     */
    private static Parcel item(String id) {
        Parcel p = Parcel.obtain();
        new MediaItem(new MediaDescription.Builder().setMediaId(id).build(), MediaItem.FLAG_PLAYABLE).writeToParcel(p, 0);
        return p;
    }

    @Test
    public void readsBigEndianWhateverTheBufferOrder() {
        // After skipping the leading 9, the bytes 0,0,0,1 must read as 1, which holds only if they
        // are read big-endian; in little-endian order they would give 16777216. The four -1 bytes
        // must give 4294967295 rather than -1.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {9, 0, 0, 0, 1, -1, -1, -1, -1}).order(ByteOrder.LITTLE_ENDIAN);
        ObjectAdapter reader = new ObjectAdapter(buffer);
        reader.skip(1);
        assertEquals(1L, reader.readUnsignedInt());
        assertEquals(4294967295L, reader.readUnsignedInt());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void snapshotShowsLaterChangesAndKindsPickTheirTarget() {
        // Kind 3 targets a Set. Its snapshot is a read-only view that still sees later adds to the
        // target. Kind 18 gives an ArrayList target, kind 25 gives none, and the Uri constructor
        // gives p0.e_2.
        ObjectAdapter set = new ObjectAdapter(3);
        Set<Object> view = (Set<Object>) set.snapshot();
        ((Set<Object>) set.getTarget()).add("x");
        assertTrue(view.contains("x"));
        assertThrows(UnsupportedOperationException.class, () -> view.add("y"));
        assertTrue(new ObjectAdapter(18).getTarget() instanceof ArrayList);
        assertNull(new ObjectAdapter(25).getTarget());
        assertTrue(new ObjectAdapter(Uri.EMPTY, null, null).getTarget() instanceof p0.e_2);
    }

    @Test
    public void sendResultSendsItemsOneItemOrNull() {
        ShadowResult.sent.clear();
        // Result has no public constructor, so it is built reflectively with a null service and a
        // plain object.
        Object result = ReflectionHelpers.callConstructor(MediaBrowserService.Result.class,
                ClassParameter.from(MediaBrowserService.class, null), ClassParameter.from(Object.class, "t"));
        ObjectAdapter a = new ObjectAdapter(result, 0);
        // A list of parcels must arrive as a list of items, a single parcel as one item, and
        // anything else as null.
        a.sendResult(Arrays.asList(item("a"), item("b")));
        a.sendResult(item("c"));
        a.sendResult("other");
        assertEquals("b", ((MediaItem) ((List<?>) ShadowResult.sent.get(0)).get(1)).getMediaId());
        assertEquals("c", ((MediaItem) ShadowResult.sent.get(1)).getMediaId());
        assertNull(ShadowResult.sent.get(2));
    }

    @Test
    public void getBuildsThreePrioritiesAndNeedsAClock() {
        o2.a clock = new o2.a() { };
        // The provider's clock must end up in the config. DEFAULT maps to 30000, HIGHEST to 1000,
        // and VERY_LOW carries the DEVICE_IDLE flag. A provider returning null fails with the
        // quoted message.
        l2.b_2 config = (l2.b_2) new ObjectAdapter((Provider<Object>) () -> clock, 0).get();
        assertSame(clock, config.a);
        assertEquals(30000L, config.b.get(Priority.DEFAULT).a);
        assertEquals(1000L, config.b.get(Priority.HIGHEST).a);
        assertEquals(Collections.singleton(Flag.DEVICE_IDLE), config.b.get(Priority.VERY_LOW).c);
        Exception e = assertThrows(NullPointerException.class,
                () -> new ObjectAdapter((Provider<Object>) () -> null, 0).get());
        assertEquals("missing required property: clock", e.getMessage());
    }

    @Test
    public void onPostMessageHandsStringAndBytesAndDropsUnknownTypes() {
        List<q1.c_2> got = new ArrayList<>();
        ObjectAdapter a = new ObjectAdapter((q1.d_2) (v, message, uri, main, reply) -> got.add(message), 0);
        // The reply handler runs the Callable it receives at once, so forwarding happens
        // synchronously inside onPostMessage.
        InvocationHandler reply = (p, m, args) -> ((Callable<?>) args[0]).call();
        InvocationHandler port = (p, m, args) -> null;
        // Type 0 carries a string and type 1 bytes; type 5 is not handled, so only two messages
        // must arrive.
        for (Object[] payload : new Object[][] {{0, "hi"}, {1, new byte[] {7}}, {5, "lost"}}) {
            InvocationHandler body = (p, m, args) -> m.getName().equals("getType") ? payload[0] : payload[1];
            // getPorts answers with one port handler and every other call with the body handler,
            // so the test can check that the port reaches the forwarded message.
            InvocationHandler message = (p, m, args) -> m.getName().equals("getPorts") ? new InvocationHandler[] {port} : body;
            a.onPostMessage(null, message, null, true, reply);
        }
        assertEquals(2, got.size());
        assertEquals("hi", got.get(0).a);
        assertArrayEquals(new byte[] {7}, got.get(1).b);
        assertSame("ports travel with the message", port, got.get(1).c[0].a);
    }

    @Test
    public void menuCallbacksForwardAndHoverPostsByMenuToken() {
        List<o_2> calls = new ArrayList<>();
        n_2 presenter = new n_2();
        presenter.e = new b0_2() {
            public void b(o_2 menu, boolean all) { calls.add(menu); }
            public boolean d(o_2 menu) { calls.add(menu); return true; }
        };
        o_2 root = new o_2();
        presenter.c = root;
        i0_2 sub = new i0_2(root, new q_2(42));
        ObjectAdapter a = new ObjectAdapter(presenter, 0);
        // After b on sub, root must be closed. d answers false for root, while for sub it answers
        // true and copies 42 into presenter.y. The recorded calls show that both listener methods
        // received sub.
        a.b(sub, true);
        assertTrue(root.closed);
        assertFalse(a.d(root));
        assertTrue(a.d(sub));
        assertEquals(42, presenter.y);
        assertEquals(Arrays.asList(sub, sub), calls);

        i_2 popup = new i_2();
        o_2 first = new o_2();
        o_2 second = new o_2();
        popup.i.add(new h_2(first));
        popup.i.add(new h_2(second));
        a = new ObjectAdapter(popup, 0);
        // After e on first and f on second, a message tokened by first stays queued. f on first
        // removes it. Calling e on first and then on a menu that the popup does not list leaves
        // nothing queued for first.
        a.e(first, null);
        a.f(second, null);
        assertTrue(popup.g.hasMessages(0, first));
        a.f(first, null);
        assertFalse(popup.g.hasMessages(0, first));
        a.e(first, null);
        a.e(new o_2(), null);
        assertFalse(popup.g.hasMessages(0, first));
    }

    @Test
    public void insetsListenersStoreChangedInsetsAndSkipEqualOnes() {
        CoordinatorLayout layout = new CoordinatorLayout(ctx);
        i2_2 top = insets(0, 24, 0, 0);
        new ObjectAdapter(layout, 8).l(layout, top);
        // The second call passes equal insets, so the first object must stay stored; o is set and
        // drawing is enabled.
        new ObjectAdapter(layout, 8).l(layout, insets(0, 24, 0, 0));
        assertSame(top, layout.n);
        assertTrue(layout.o);
        assertFalse(layout.willNotDraw());

        AppBarLayout bar = new AppBarLayout(ctx);
        ObjectAdapter a = new ObjectAdapter(bar, 0);
        // With fitsSystemWindows off the insets are ignored. Once it is on and v holds a drawable,
        // they are stored and drawing is enabled.
        a.l(bar, top);
        assertNull(bar.g);
        bar.setFitsSystemWindows(true);
        bar.v = new ColorDrawable();
        a.l(bar, top);
        assertSame(top, bar.g);
        assertFalse(bar.willNotDraw());

        BottomAppBar bottom = new BottomAppBar();
        bottom.u0 = true;
        bottom.v0 = true;
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        animator.start();
        bottom.j0 = animator;
        a = new ObjectAdapter(bottom, 0);
        // Insets 5, 0, 7, 9 must give C0 = 5, B0 = 7 and A0 = 0 and stop the running animator.
        // Repeating the same insets leaves the restarted animator running.
        a.n(null, insets(5, 0, 7, 9), null);
        assertEquals(Arrays.asList(5, 7, 0), Arrays.asList(bottom.C0, bottom.B0, bottom.A0));
        assertFalse(animator.isStarted());
        animator.start();
        a.n(null, insets(5, 0, 7, 9), null);
        assertTrue(animator.isStarted());
    }

    @Test
    public void viewCommandsPageOnAndSwipeAwayByDirection() {
        ViewPager2 pager = new ViewPager2(ctx);
        ObjectAdapter a = new ObjectAdapter(new k_2(pager), 21);
        // c must answer true, and after r is cleared a further c still leaves the pager on page 1.
        assertTrue(a.c(pager));
        pager.r = false;
        a.c(pager);
        assertEquals(1, pager.getCurrentItem());

        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        a = new ObjectAdapter(behavior, 0);
        View view = new View(ctx);
        view.layout(0, 0, 100, 10);
        behavior.d = 1;
        // The view is 100 wide: with d = 1 it must move to left -100 and fade to alpha 0, and with
        // d = 0 it moves to 100.
        assertTrue(a.c(view));
        assertEquals(-100, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        view.layout(0, 0, 100, 10);
        behavior.d = 0;
        a.c(view);
        assertEquals(100, view.getLeft());

        g0.g_2 font = new g0.g_2(700, true);
        // i must return the 700 given to the constructor, and k the true flag.
        assertEquals(700, a.i(font));
        assertTrue(a.k(font));
    }
}
