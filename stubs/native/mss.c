// Stand-in for the device-side security library "mss" (a native library no registry serves):
// it implements MobileSecurityStandards' eight native methods over JNI, computing each check on
// this machine. Built by the Maven build into target/native/libmss.so.
//
// Detail codes (code: FAIL -1, SAFE 0, DETECT 1):
//   checkRooting              0 safe, 101 uid is 0, 102 su binary found (data "uid=0" or the path)
//   checkDebugging            0 safe, 201 traced (data the tracer pid), 209 /proc/self/status unread
//   checkEmulator             0 safe, 301 cpuid hypervisor bit, 302 /proc/cpuinfo hypervisor flag,
//                             303 /sys/hypervisor/type (data its type), 304 /proc/device-tree/hypervisor
//   checkSpeedhack            0 safe, 401 clocks disagree, 409 clock unread (data "mono=Nms real=Nms")
//   checkMemoryTampered       0 safe, 501 instrumentation mapped (data its file name), 509 maps unread
//   getAppSignature           -1 / 601: no signed package here
//   checkAppIntegrityTampered -1 / 701: no signed package here
#define _GNU_SOURCE
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#if defined(__x86_64__) || defined(__i386__)
#include <cpuid.h>
#endif

#define FAIL -1
#define SAFE 0
#define DETECT 1

#define FN(name) JNICALL Java_com_belmevik_mss_MobileSecurityStandards_##name

// Builds an MssResult through its private constructors; data NULL uses the (II) one.
static jobject result(JNIEnv *env, int code, int detail, const char *data) {
    jclass cls = (*env)->FindClass(env, "com/belmevik/mss/MobileSecurityStandards$MssResult");
    if (cls == NULL) return NULL;
    jobject r;
    if (data == NULL) {
        jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(II)V");
        r = ctor ? (*env)->NewObject(env, cls, ctor, code, detail) : NULL;
    } else {
        jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(IILjava/lang/String;)V");
        jstring s = (*env)->NewStringUTF(env, data);
        r = (ctor && s) ? (*env)->NewObject(env, cls, ctor, code, detail, s) : NULL;
    }
    (*env)->DeleteLocalRef(env, cls);
    return r;
}

static const char *SU_PATHS[] = {
    "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk",
    "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/system/sd/xbin/su",
    "/system/bin/failsafe/su", NULL
};

jobject FN(checkRooting)(JNIEnv *env, jobject self, jobject context) {
    if (getuid() == 0) return result(env, DETECT, 101, "uid=0");
    for (int i = 0; SU_PATHS[i] != NULL; i++) {
        if (access(SU_PATHS[i], F_OK) == 0) return result(env, DETECT, 102, SU_PATHS[i]);
    }
    return result(env, SAFE, 0, NULL);
}

jobject FN(checkDebugging)(JNIEnv *env, jobject self, jobject context) {
    FILE *f = fopen("/proc/self/status", "r");
    if (f == NULL) return result(env, FAIL, 209, NULL);
    char line[256];
    int tracer = -1;
    while (fgets(line, sizeof line, f) != NULL) {
        if (sscanf(line, "TracerPid: %d", &tracer) == 1) break;
    }
    fclose(f);
    if (tracer < 0) return result(env, FAIL, 209, NULL);
    if (tracer == 0) return result(env, SAFE, 0, NULL);
    snprintf(line, sizeof line, "%d", tracer);
    return result(env, DETECT, 201, line);
}

jobject FN(checkEmulator)(JNIEnv *env, jobject self, jobject context) {
#if defined(__x86_64__) || defined(__i386__)
    unsigned int a, b, c, d;
    if (__get_cpuid(1, &a, &b, &c, &d) && (c & (1u << 31))) return result(env, DETECT, 301, "cpuid");
#else
    char line[1024];
    FILE *f = fopen("/proc/cpuinfo", "r");
    if (f != NULL) {
        int found = 0;
        while (!found && fgets(line, sizeof line, f) != NULL) {
            found = (strncmp(line, "flags", 5) == 0 || strncmp(line, "Features", 8) == 0)
                    && strstr(line, " hypervisor") != NULL;
        }
        fclose(f);
        if (found) return result(env, DETECT, 302, "cpuinfo");
    }
    f = fopen("/sys/hypervisor/type", "r");
    if (f != NULL) {
        char *got = fgets(line, 64, f);
        fclose(f);
        if (got != NULL && line[0] != '\0' && line[0] != '\n') {
            line[strcspn(line, "\n")] = '\0';
            return result(env, DETECT, 303, line);
        }
    }
    if (access("/proc/device-tree/hypervisor", F_OK) == 0) return result(env, DETECT, 304, "device-tree");
#endif
    return result(env, SAFE, 0, NULL);
}

static long long ms_between(const struct timespec *a, const struct timespec *b) {
    return (b->tv_sec - a->tv_sec) * 1000LL + (b->tv_nsec - a->tv_nsec) / 1000000LL;
}

jobject FN(checkSpeedhack)(JNIEnv *env, jobject self, jobject context) {
    struct timespec m0, r0, m1, r1, pause = {0, 50 * 1000000L};
    if (clock_gettime(CLOCK_MONOTONIC, &m0) != 0 || clock_gettime(CLOCK_REALTIME, &r0) != 0)
        return result(env, FAIL, 409, NULL);
    nanosleep(&pause, NULL);
    if (clock_gettime(CLOCK_MONOTONIC, &m1) != 0 || clock_gettime(CLOCK_REALTIME, &r1) != 0)
        return result(env, FAIL, 409, NULL);
    long long mono = ms_between(&m0, &m1), real = ms_between(&r0, &r1);
    long long diff = mono > real ? mono - real : real - mono;
    char data[64];
    snprintf(data, sizeof data, "mono=%lldms real=%lldms", mono, real);
    // Tolerance: 20% of the monotonic interval plus 10 ms.
    if (diff > mono / 5 + 10) return result(env, DETECT, 401, data);
    return result(env, SAFE, 0, data);
}

jobject FN(getAppSignature)(JNIEnv *env, jobject self, jobject context) {
    return result(env, FAIL, 601, NULL);
}

jobject FN(checkAppIntegrityTampered)(JNIEnv *env, jobject self, jobject context) {
    return result(env, FAIL, 701, NULL);
}

static const char *INJECTED[] = { "frida", "libgadget", "xposed", "substrate", NULL };

jobject FN(checkMemoryTampered)(JNIEnv *env, jobject self, jobject context) {
    FILE *f = fopen("/proc/self/maps", "r");
    if (f == NULL) return result(env, FAIL, 509, NULL);
    char line[1024];
    while (fgets(line, sizeof line, f) != NULL) {
        for (int i = 0; INJECTED[i] != NULL; i++) {
            if (strcasestr(line, INJECTED[i]) == NULL) continue;
            fclose(f);
            line[strcspn(line, "\n")] = '\0';
            char *name = strrchr(line, '/');
            return result(env, DETECT, 501, name ? name + 1 : INJECTED[i]);
        }
    }
    fclose(f);
    return result(env, SAFE, 0, NULL);
}

// Adds WindowManager.LayoutParams.FLAG_SECURE to the window through Window.addFlags(int).
void FN(preventScreenshot)(JNIEnv *env, jobject self, jobject window) {
    if (window == NULL) return;
    jclass cls = (*env)->GetObjectClass(env, window);
    jmethodID addFlags = (*env)->GetMethodID(env, cls, "addFlags", "(I)V");
    if (addFlags != NULL) (*env)->CallVoidMethod(env, window, addFlags, 0x2000);
    (*env)->DeleteLocalRef(env, cls);
}
