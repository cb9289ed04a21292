package sdk.broadcast.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class BroadcastUtils {
    /**
     * Returns whether at least one broadcast receiver on the device can handle the intent.
     */
    public static boolean hasBroadcastReceiver(Context context, Intent intent) {
        // Flags 0 requests no extra match filtering; the null check guards against a null list
        // being returned.
        final List<ResolveInfo> broadcastReceivers =
                context.getPackageManager().queryBroadcastReceivers(intent, 0);

        return broadcastReceivers != null && broadcastReceivers.size() > 0;
    }
}
