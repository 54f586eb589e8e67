/*
 * Stand-in: the vendor's native library "util" (libutil.so) behind
 * com.mivaro.tv.encrypt.EncryptUtil, which is not in the project. It implements exactly the four
 * native methods EncryptUtil declares:
 *   setKey(String)          keeps the encrypt code from the server (start-up step 1),
 *   setDeviceid(String)     keeps the device id,
 *   setmServerTime(String)  keeps the server time (start-up step 2),
 *   getMd5(Context)         returns the tokenKey that the app appends to its URLs: the lower-case
 *                           hex MD5 of key + device id + server time (UTF-8, a value never set
 *                           counts as empty).
 * The original library's own strings and keys are not known here and none are put in their
 * place; the Context is not read. Nothing is checked: the stand-in server does not validate
 * tokenKey.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* ---- MD5 (RFC 1321) ---- */

typedef struct {
    uint32_t state[4];
    uint64_t length;
    unsigned char buffer[64];
    size_t used;
} md5_ctx;

static const uint32_t md5_k[64] = {
    0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee, 0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
    0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be, 0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
    0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa, 0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
    0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed, 0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
    0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c, 0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
    0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05, 0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
    0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039, 0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
    0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1, 0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391
};

static const unsigned char md5_r[64] = {
    7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22,
    5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20,
    4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23,
    6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21
};

static void md5_block(md5_ctx *c, const unsigned char *p) {
    uint32_t w[16], a = c->state[0], b = c->state[1], cc = c->state[2], d = c->state[3];
    int i;
    for (i = 0; i < 16; i++) {
        w[i] = (uint32_t) p[i * 4] | ((uint32_t) p[i * 4 + 1] << 8)
             | ((uint32_t) p[i * 4 + 2] << 16) | ((uint32_t) p[i * 4 + 3] << 24);
    }
    for (i = 0; i < 64; i++) {
        uint32_t f, t;
        int g;
        if (i < 16) { f = (b & cc) | (~b & d); g = i; }
        else if (i < 32) { f = (d & b) | (~d & cc); g = (5 * i + 1) & 15; }
        else if (i < 48) { f = b ^ cc ^ d; g = (3 * i + 5) & 15; }
        else { f = cc ^ (b | ~d); g = (7 * i) & 15; }
        t = d; d = cc; cc = b;
        f = a + f + md5_k[i] + w[g];
        b = b + ((f << md5_r[i]) | (f >> (32 - md5_r[i])));
        a = t;
    }
    c->state[0] += a; c->state[1] += b; c->state[2] += cc; c->state[3] += d;
}

static void md5_init(md5_ctx *c) {
    c->state[0] = 0x67452301; c->state[1] = 0xefcdab89;
    c->state[2] = 0x98badcfe; c->state[3] = 0x10325476;
    c->length = 0; c->used = 0;
}

static void md5_update(md5_ctx *c, const unsigned char *p, size_t n) {
    c->length += n;
    while (n > 0) {
        size_t k = 64 - c->used;
        if (k > n) k = n;
        memcpy(c->buffer + c->used, p, k);
        c->used += k; p += k; n -= k;
        if (c->used == 64) { md5_block(c, c->buffer); c->used = 0; }
    }
}

static void md5_final(md5_ctx *c, unsigned char out[16]) {
    uint64_t bits = c->length * 8;
    unsigned char pad = 0x80, zero = 0, len[8];
    int i;
    md5_update(c, &pad, 1);
    while (c->used != 56) md5_update(c, &zero, 1);
    for (i = 0; i < 8; i++) len[i] = (unsigned char) (bits >> (8 * i));
    md5_update(c, len, 8);
    for (i = 0; i < 4; i++) {
        out[i * 4] = (unsigned char) c->state[i];
        out[i * 4 + 1] = (unsigned char) (c->state[i] >> 8);
        out[i * 4 + 2] = (unsigned char) (c->state[i] >> 16);
        out[i * 4 + 3] = (unsigned char) (c->state[i] >> 24);
    }
}

/* ---- kept values ---- */

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char *key_value;
static char *device_id;
static char *server_time;

/* Replaces *slot with a UTF-8 copy of s (a null s clears it). */
static void keep(JNIEnv *env, jstring s, char **slot) {
    char *copy = NULL;
    if (s != NULL) {
        jsize chars = (*env)->GetStringLength(env, s);
        jsize bytes = (*env)->GetStringUTFLength(env, s);
        copy = malloc((size_t) bytes + 1);
        if (copy == NULL) return;
        (*env)->GetStringUTFRegion(env, s, 0, chars, copy);
        copy[bytes] = '\0';
    }
    pthread_mutex_lock(&lock);
    free(*slot);
    *slot = copy;
    pthread_mutex_unlock(&lock);
}

static void add(md5_ctx *c, const char *s) {
    if (s != NULL) md5_update(c, (const unsigned char *) s, strlen(s));
}

JNIEXPORT void JNICALL
Java_com_mivaro_tv_encrypt_EncryptUtil_setKey(JNIEnv *env, jclass cls, jstring value) {
    (void) cls;
    keep(env, value, &key_value);
}

JNIEXPORT void JNICALL
Java_com_mivaro_tv_encrypt_EncryptUtil_setDeviceid(JNIEnv *env, jclass cls, jstring value) {
    (void) cls;
    keep(env, value, &device_id);
}

JNIEXPORT void JNICALL
Java_com_mivaro_tv_encrypt_EncryptUtil_setmServerTime(JNIEnv *env, jclass cls, jstring value) {
    (void) cls;
    keep(env, value, &server_time);
}

JNIEXPORT jstring JNICALL
Java_com_mivaro_tv_encrypt_EncryptUtil_getMd5(JNIEnv *env, jclass cls, jobject context) {
    static const char hex[] = "0123456789abcdef";
    unsigned char digest[16];
    char out[33];
    md5_ctx c;
    int i;
    (void) cls;
    (void) context;
    md5_init(&c);
    pthread_mutex_lock(&lock);
    add(&c, key_value);
    add(&c, device_id);
    add(&c, server_time);
    pthread_mutex_unlock(&lock);
    md5_final(&c, digest);
    for (i = 0; i < 16; i++) {
        out[i * 2] = hex[digest[i] >> 4];
        out[i * 2 + 1] = hex[digest[i] & 15];
    }
    out[32] = '\0';
    return (*env)->NewStringUTF(env, out);
}
