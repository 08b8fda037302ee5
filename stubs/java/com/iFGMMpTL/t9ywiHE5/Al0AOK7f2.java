/* Stand-in for the payment SDK's Application base class, which no registry serves. */
package com.iFGMMpTL.t9ywiHE5;

import android.app.Application;

public class Al0AOK7f2 extends Application {
}
