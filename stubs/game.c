/*
 * Stand-in for the native library "game" (the cocos2d-x engine and the game's own code, which this
 * project does not hold): the natives of com.selbeza.songtoword.NativeLib. It keeps the share count
 * and the SIM status that the Java side hands on.
 */
#include <jni.h>

static jint share_count = 0;
static jint sim_card_status = 0;

JNIEXPORT void JNICALL Java_com_selbeza_songtoword_NativeLib_SetShareCount(JNIEnv *env, jclass cls, jint count)
{
	share_count = count;
}

JNIEXPORT jint JNICALL Java_com_selbeza_songtoword_NativeLib_GetShareCount(JNIEnv *env, jclass cls)
{
	return share_count;
}

JNIEXPORT void JNICALL Java_com_selbeza_songtoword_NativeLib_SetSimCardStatus(JNIEnv *env, jclass cls, jint status)
{
	sim_card_status = status;
}
