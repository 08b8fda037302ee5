/*
 * Gives callers a plain AlertDialog.Builder on the given context, with no theme or settings
 * applied.
 */
package com.vellavel.game.cfquickhide;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 游戏内对话框的构建入口
 */
public class GameAlertBuilder {

    public static AlertDialog.Builder alertBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
