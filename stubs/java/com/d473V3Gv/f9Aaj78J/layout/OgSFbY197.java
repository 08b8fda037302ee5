/* Stand-in for the payment SDK's charge callback, which no registry serves. */
package com.d473V3Gv.f9Aaj78J.layout;

public interface OgSFbY197 {
    void onSuccess();

    void onFailed();

    void onConfirm();

    void onCanceled();
}
