/*
 * JNI side of cn.alnenia.platform.speak.encode.Speex over libspeex: narrowband (8 kHz,
 * 160-sample frames), one frame per encode/decode call. One encoder and one decoder serve the
 * process, used under one lock; open() creates them on its first call and sets the encoder quality.
 */
#include <jni.h>
#include <string.h>
#include <pthread.h>
#include <speex/speex.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int opened = 0;
static void *enc_state;
static void *dec_state;
static SpeexBits ebits, dbits;
static int enc_frame_size;
static int dec_frame_size;

JNIEXPORT jint JNICALL Java_cn_alnenia_platform_speak_encode_Speex_open
    (JNIEnv *env, jobject obj, jint compression)
{
    int quality = compression;
    pthread_mutex_lock(&lock);
    if (!opened) {
        speex_bits_init(&ebits);
        speex_bits_init(&dbits);
        enc_state = speex_encoder_init(&speex_nb_mode);
        dec_state = speex_decoder_init(&speex_nb_mode);
        speex_encoder_ctl(enc_state, SPEEX_SET_QUALITY, &quality);
        speex_encoder_ctl(enc_state, SPEEX_GET_FRAME_SIZE, &enc_frame_size);
        speex_decoder_ctl(dec_state, SPEEX_GET_FRAME_SIZE, &dec_frame_size);
        opened = 1;
    }
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_cn_alnenia_platform_speak_encode_Speex_encode
    (JNIEnv *env, jobject obj, jshortArray samples, jint offset, jbyteArray encoded, jint size)
{
    spx_int16_t frame[640];
    char out[640];
    jsize room = (*env)->GetArrayLength(env, encoded);
    int count = size < enc_frame_size ? size : enc_frame_size;
    int n;

    if (!opened || count < 0) {
        return 0;
    }
    memset(frame, 0, sizeof(frame));
    (*env)->GetShortArrayRegion(env, samples, offset, count, frame);
    pthread_mutex_lock(&lock);
    speex_bits_reset(&ebits);
    speex_encode_int(enc_state, frame, &ebits);
    n = speex_bits_write(&ebits, out, room < (jsize) sizeof(out) ? room : (int) sizeof(out));
    pthread_mutex_unlock(&lock);
    (*env)->SetByteArrayRegion(env, encoded, 0, n, (jbyte *) out);
    return n;
}

JNIEXPORT jint JNICALL Java_cn_alnenia_platform_speak_encode_Speex_decode
    (JNIEnv *env, jobject obj, jbyteArray encoded, jshortArray lin, jint size)
{
    char in[2048];
    spx_int16_t out[640];
    int n;

    if (!opened || size <= 0 || size > (jint) sizeof(in)
            || (*env)->GetArrayLength(env, lin) < dec_frame_size) {
        return 0;
    }
    (*env)->GetByteArrayRegion(env, encoded, 0, size, (jbyte *) in);
    pthread_mutex_lock(&lock);
    speex_bits_read_from(&dbits, in, size);
    n = speex_decode_int(dec_state, &dbits, out);
    pthread_mutex_unlock(&lock);
    if (n != 0) {
        return 0;
    }
    (*env)->SetShortArrayRegion(env, lin, 0, dec_frame_size, out);
    return dec_frame_size;
}
