/*
 * Declares a package-name list and a component bind that takes flags and may throw
 * ServiceBindException.
 */
package sdk.broadcast;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ServiceBinder {
    List<String> getPackageList();

    void bindComponent(Context context, ComponentName componentName, int flags) throws ServiceBindException;
}
