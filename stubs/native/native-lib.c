/*
 * Stand-in for the app's native library "native-lib" (lozi.loship_merchant.common.NativeLib).
 * The real one hides the app's signing keys; this one holds no key: each call returns the value of
 * a system property (empty when unset), so a run chooses its own keys.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name),
                                                    (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_lozi_loship_1merchant_common_NativeLib_secretKeyFromJNI(JNIEnv *env, jclass cls) {
    return property(env, "native.secret.key");
}

JNIEXPORT jstring JNICALL Java_lozi_loship_1merchant_common_NativeLib_secretKeyTrackingOrderFromJNI(JNIEnv *env, jclass cls) {
    return property(env, "native.secret.key.tracking");
}
