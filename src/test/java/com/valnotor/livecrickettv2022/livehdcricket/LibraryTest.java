/*
 * Checks standalone pieces outside the main screen flows: the popup menu, a parcelable result
 * receiver, a broadcast receiver lookup, outcome JSON writing and a font-reading text view. Each
 * test builds its piece directly on a bare Activity or the Robolectric application and uses none
 * of the server data, though the base class still resets that data before each test.
 */
package com.valnotor.livecrickettv2022.livehdcricket;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.adsdemo.view.CustomTextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.menu.MenuItem;
import app.menu.MenuPopup;
import app.result.ResultParcel;
import influence.model.OutcomeBody;
import influence.model.OutcomeSource;
import sdk.broadcast.util.BroadcastUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 16: the library parts.
 */
public class LibraryTest extends AppTestSupport {

    @Test
    public void menuPopupShowsItsItemsWithDividers() {
        // A bare Activity gives the popup a window and a content view to anchor to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicked = new ArrayList<>();
        MenuPopup menu = new MenuPopup(activity);
        MenuItem item = new MenuItem();
        item.title = "Share";
        item.iconRes = R.drawable.ic_india;
        item.clickListener = view -> clicked.add("Share");
        menu.items.add(item);
        menu.showMenu(activity.findViewById(android.R.id.content));
        // Runs the popup's posted work before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(menu.popupWindow.isShowing());
        RecyclerView list = menu.popupWindow.getContentView().findViewById(R.id.recycler_view);
        // One item decoration, the divider, even with a single item.
        assertEquals(1, list.getItemDecorationCount());
        // getChildAt returns children only after the RecyclerView has laid them out, so measure
        // and layout are forced with fixed bounds.
        list.measure(0, 0);
        list.layout(0, 0, 300, 300);
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("Share", row.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable, where the item's icon is expected.
        assertTrue(row.getCompoundDrawables()[0] != null);
        row.performClick();
        assertEquals(1, clicked.size());
    }

    @Test
    public void resultParcelDeliversThroughAParcel() {
        int[] received = {0};
        // Built from a parcel holding a null binder; onReceiveResult adds the code and the extra,
        // so one number shows both arrived: 40 + 2 = 42.
        ResultParcel sender = new ResultParcel(emptyBinderParcel()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                received[0] = resultCode + resultData.getInt("extra");
            }
        };
        // callback is set to null before writing; the receiver's callback, read back from the
        // parcel, is what delivers the result below.
        sender.callback = null;
        Parcel parcel = Parcel.obtain();
        sender.writeToParcel(parcel, 0);
        // Rewinds so that createFromParcel reads from the start.
        parcel.setDataPosition(0);
        ResultParcel receiver = ResultParcel.CREATOR.createFromParcel(parcel);
        Bundle bundle = new Bundle();
        bundle.putInt("extra", 2);
        try {
            // deliverResult on the unparcelled callback has to reach the sender's onReceiveResult
            // in the same process.
            receiver.callback.deliverResult(40, bundle);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
        assertEquals(42, received[0]);
    }

    /**
     * Holds one null strong binder and is rewound, ready for the ResultParcel constructor to read.
     */
    public static Parcel emptyBinderParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(null);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void broadcastUtilsTellsWhetherAReceiverHandlesAnIntent() {
        Intent intent = new Intent("com.valnotor.livecrickettv2022.livehdcricket.SCORE");
        // No receiver is registered for the action yet, so the lookup is false.
        assertFalse(BroadcastUtils.hasBroadcastReceiver(RuntimeEnvironment.getApplication(), intent));
        ComponentName receiver = new ComponentName(RuntimeEnvironment.getApplication(), "com.valnotor.livecrickettv2022.livehdcricket.ScoreReceiver");
        ActivityInfo info = new ActivityInfo();
        info.name = receiver.getClassName();
        info.packageName = receiver.getPackageName();
        // A receiver plus an intent filter for the action, registered with the shadow package
        // manager, is what the second lookup finds.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateReceiver(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter(intent.getAction()));
        assertTrue(BroadcastUtils.hasBroadcastReceiver(RuntimeEnvironment.getApplication(), intent));
    }

    @Test
    public void outcomeSourceWritesOnlyTheBodiesItHas() throws Exception {
        // A direct body with one notification id and an empty second array.
        OutcomeBody direct = new OutcomeBody(new JSONArray().put("n1"), new JSONArray());
        JSONObject json = new OutcomeSource(direct, null).toJson();
        assertEquals("n1", json.getJSONObject("direct").getJSONArray("notification_ids").getString(0));
        // A null indirect body is left out entirely rather than written as null.
        assertFalse(json.has("indirect"));
        // With both bodies null the object has no keys at all.
        assertEquals(0, new OutcomeSource(null, null).toJson().length());
    }

    @Test
    public void customTextViewReadsItsFontAttribute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // font_text names a font that the test expects not to load, so the view must keep
        // Typeface.DEFAULT.
        CustomTextView view = new CustomTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.font_text, "missing.ttf").build());
        // Font padding is turned off whether or not the font loaded.
        assertFalse(view.getIncludeFontPadding());
        assertEquals(android.graphics.Typeface.DEFAULT, view.getTypeface());
    }
}
