/* Stand-in for the payment SDK's init callback, which no registry serves. */
package com.d473V3Gv.f9Aaj78J.layout;

public interface IlhdfWn4f {
    void onSuccess();

    void onFailed();
}
