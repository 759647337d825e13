/*
 * Called by LoadingDialog when its delay passes while its view still exists.
 */
package com.quavidex.baselibrary.dialog;

public interface OnTimeoutListener {
    void timeout();
}
