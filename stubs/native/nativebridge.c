/*
 * Stand-in for the app's native library, which is not in the tree. NativeBridge loads it by name;
 * transform decodes nothing and returns its input. Built by res.sh into target/native.
 */
#include <jni.h>

JNIEXPORT jbyteArray JNICALL Java_app_core_nativelib_bridge_NativeBridge_transform(
        JNIEnv *env, jobject self, jbyteArray input, jbyteArray key) {
    return input;
}
