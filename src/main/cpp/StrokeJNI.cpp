#include <jni.h>
#include <cmath>
#include <cstdio>

#define JNI(type, name, ...) extern "C" JNIEXPORT type JNICALL Java_android_graphics_StrokeJNI_##name(JNIEnv *env, jclass, ##__VA_ARGS__)

struct Pt {
	float x, y, r;
};

struct Stroke {
	float StrokeWidth = 1, scale = 1, offsetX = 0, offsetY = 0;
	Pt last, next;
};

static FILE *encryptInput;

static Pt point(JNIEnv *env, Stroke *s, jobject sp) {
	auto get = [&](const char *name) { return env->GetFloatField(sp, env->GetFieldID(env->GetObjectClass(sp), name, "F")); };
	return {get("X") * s->scale + s->offsetX, get("Y") * s->scale + s->offsetY, s->StrokeWidth * get("Pressure") * s->scale / 2};
}

static void segment(JNIEnv *env, jlong PathPtr, Pt a, Pt b) {
	jclass path = env->FindClass("android/graphics/Path");
	auto call = [&](const char *name, const char *sig, auto... args) {
		env->CallStaticVoidMethod(path, env->GetStaticMethodID(path, name, sig), PathPtr, args...);
	};
	call("nAddCircle", "(JFFFI)V", a.x, a.y, a.r, 0);
	float len = hypotf(b.x - a.x, b.y - a.y);
	if (len == 0)
		return;
	// Clockwise, as the rounds are.
	float nx = (a.y - b.y) / len, ny = (b.x - a.x) / len;
	call("nMoveTo", "(JFF)V", a.x - nx * a.r, a.y - ny * a.r);
	call("nLineTo", "(JFF)V", b.x - nx * b.r, b.y - ny * b.r);
	call("nLineTo", "(JFF)V", b.x + nx * b.r, b.y + ny * b.r);
	call("nLineTo", "(JFF)V", a.x + nx * a.r, a.y + ny * a.r);
	call("nClose", "(J)V");
}

JNI(jlong, init1) {
	return (jlong) new Stroke;
}

JNI(jlong, init2, jfloat StrokeWidth) {
	return (jlong) new Stroke{StrokeWidth};
}

JNI(void, finalizer, jlong nativePtr) {
	delete (Stroke *) nativePtr;
}

JNI(void, native_1set_1stroke_1width, jlong nativePtr, jfloat StrokeWidth) {
	((Stroke *) nativePtr)->StrokeWidth = StrokeWidth;
}

JNI(void, native_1set_1transform, jlong nativePtr, jfloat scale, jfloat offsetX, jfloat offsetY) {
	Stroke *s = (Stroke *) nativePtr;
	s->scale = scale;
	s->offsetX = offsetX;
	s->offsetY = offsetY;
}

JNI(void, native_1draw_1begin, jlong nativePtr, jobject spStart, jobject spNext) {
	Stroke *s = (Stroke *) nativePtr;
	s->last = point(env, s, spStart);
	s->next = point(env, s, spNext);
}

JNI(void, native_1draw_1next, jlong nativePtr, jobject spNext, jlong PathPtr) {
	Stroke *s = (Stroke *) nativePtr;
	segment(env, PathPtr, s->last, s->next);
	s->last = s->next;
	s->next = point(env, s, spNext);
}

JNI(void, native_1draw_1end, jlong nativePtr, jobject spNext, jlong PathPtr) {
	Stroke *s = (Stroke *) nativePtr;
	Pt end = point(env, s, spNext);
	segment(env, PathPtr, s->last, s->next);
	segment(env, PathPtr, s->next, end);
	segment(env, PathPtr, end, end);
}

JNI(void, native_1encrypt_1server_1close) {
	if (encryptInput)
		fclose(encryptInput);
	encryptInput = nullptr;
}

JNI(jboolean, native_1encrypt_1server_1init, jstring EncryptInputFileName, jint) {
	if (encryptInput)
		fclose(encryptInput);
	const char *name = env->GetStringUTFChars(EncryptInputFileName, nullptr);
	encryptInput = fopen(name, "rb");
	env->ReleaseStringUTFChars(EncryptInputFileName, name);
	return encryptInput != nullptr;
}
