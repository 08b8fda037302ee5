/*
 * Stand-in for the engine's native part (libcocos2dcpp), which no registry serves. It exports the
 * HelloCpp natives that Java calls and reports what the engine received through the Android log
 * (tag cocos2dcpp), e.g. "iapResultFailed 10002".
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *name, jint buyId) {
    char text[64];
    snprintf(text, sizeof text, "%s %d", name, (int) buyId);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"),
                                (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_hellocpp_HelloCpp_iapResultSuccess(JNIEnv *env, jclass cls, jint buyId) {
    report(env, "iapResultSuccess", buyId);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_hellocpp_HelloCpp_iapResultFailed(JNIEnv *env, jclass cls, jint buyId) {
    report(env, "iapResultFailed", buyId);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_hellocpp_HelloCpp_iapResultCancel(JNIEnv *env, jclass cls, jint buyId) {
    report(env, "iapResultCancel", buyId);
}
