/*
 * Stand-in for the mod's native protector library, which is not part of this project.
 * ZalnoTo.BmGame hands it a class with the names and JNI signatures of its native methods;
 * it binds each one to a function that does nothing and returns zero, false or null.
 * The menu's own behaviour lived in the real library and is not rebuilt here.
 */
#include <jni.h>
#include <stdlib.h>

static void noop_void(JNIEnv *env, jobject self) { (void) env; (void) self; }
static jint noop_int(JNIEnv *env, jobject self) { (void) env; (void) self; return 0; }
static jlong noop_long(JNIEnv *env, jobject self) { (void) env; (void) self; return 0; }
static jfloat noop_float(JNIEnv *env, jobject self) { (void) env; (void) self; return 0; }
static jdouble noop_double(JNIEnv *env, jobject self) { (void) env; (void) self; return 0; }
static jobject noop_object(JNIEnv *env, jobject self) { (void) env; (void) self; return NULL; }

static void *noop_for(char kind) {
    switch (kind) {
    case 'V': return (void *) noop_void;
    case 'J': return (void *) noop_long;
    case 'F': return (void *) noop_float;
    case 'D': return (void *) noop_double;
    case 'L': case '[': return (void *) noop_object;
    default: return (void *) noop_int;
    }
}

JNIEXPORT void JNICALL Java_ZalnoTo_BmGame_bind(JNIEnv *env, jclass self, jclass target,
                                                jobjectArray names, jobjectArray signatures) {
    (void) self;
    jsize count = (*env)->GetArrayLength(env, names);
    JNINativeMethod *methods = calloc(count ? count : 1, sizeof(JNINativeMethod));
    jstring *held = calloc(count ? 2 * count : 1, sizeof(jstring));
    for (jsize i = 0; i < count; i++) {
        held[2 * i] = (*env)->GetObjectArrayElement(env, names, i);
        held[2 * i + 1] = (*env)->GetObjectArrayElement(env, signatures, i);
        methods[i].name = (char *) (*env)->GetStringUTFChars(env, held[2 * i], NULL);
        methods[i].signature = (char *) (*env)->GetStringUTFChars(env, held[2 * i + 1], NULL);
        const char *ret = methods[i].signature;
        while (*ret && *ret != ')') ret++;
        methods[i].fnPtr = noop_for(*ret ? ret[1] : 'V');
    }
    (*env)->RegisterNatives(env, target, methods, count);
    for (jsize i = 0; i < count; i++) {
        (*env)->ReleaseStringUTFChars(env, held[2 * i], methods[i].name);
        (*env)->ReleaseStringUTFChars(env, held[2 * i + 1], methods[i].signature);
    }
    free(methods);
    free(held);
}
