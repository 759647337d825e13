// Stand-in for the TakePhoto library (not served by Maven Central): checks a call's permissions before it runs.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
