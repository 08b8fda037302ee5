/* Stand-in for the Xiaomi game-center SDK's signed-in account, which no registry serves. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
