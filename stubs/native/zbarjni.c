/*
 * Stand-in for zbar's JNI library "zbarjni" (net.sourceforge.zbar.ImageScanner), which the camera
 * QR scanner (me.dm7 ZBarScannerView) builds when its view is created. The camera is a device and
 * this machine has none, so no frame ever reaches scanImage; the scanner keeps the settings it is
 * given and finds no code in an image.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define SETTINGS 64

struct scanner {
    jint settings[SETTINGS][3];
    int count;
};

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_ImageScanner_init(JNIEnv *env, jclass cls) {
}

JNIEXPORT jlong JNICALL Java_net_sourceforge_zbar_ImageScanner_create(JNIEnv *env, jobject self) {
    return (jlong) (intptr_t) calloc(1, sizeof(struct scanner));
}

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_ImageScanner_destroy(JNIEnv *env, jobject self, jlong peer) {
    free((void *) (intptr_t) peer);
}

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_ImageScanner_setConfig(JNIEnv *env, jobject self, jint symbology,
                                                                        jint config, jint value) {
    jclass cls = (*env)->GetObjectClass(env, self);
    struct scanner *s = (struct scanner *) (intptr_t) (*env)->GetLongField(env, self,
            (*env)->GetFieldID(env, cls, "peer", "J"));
    if (s == NULL) return;
    for (int i = 0; i < s->count; i++) {
        if (s->settings[i][0] == symbology && s->settings[i][1] == config) {
            s->settings[i][2] = value;
            return;
        }
    }
    if (s->count < SETTINGS) {
        s->settings[s->count][0] = symbology;
        s->settings[s->count][1] = config;
        s->settings[s->count][2] = value;
        s->count++;
    }
}

JNIEXPORT jint JNICALL Java_net_sourceforge_zbar_ImageScanner_scanImage(JNIEnv *env, jobject self, jobject image) {
    return 0;
}
