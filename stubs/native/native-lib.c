/* Stand-in for the app's native-lib (not rebuilt): each getter returns its own name and hides nothing.
   helpers.EmojiUtils maps these names to addresses on this machine (stubs/resources/endpoints.properties). */
#include <jni.h>
#define GETTER(name) JNIEXPORT jstring JNICALL Java_com_calsavan_ai_chat_gpt_ask_chatbot_utils_CaseHelper_##name(JNIEnv *env, jclass cls) \
  { return (*env)->NewStringUTF(env, #name); }
GETTER(algLGFromJNI)
GETTER(algSTFromJNI)
GETTER(crashFromJNI)
GETTER(mAIFromJNI)
GETTER(poAIFromJNI)
GETTER(vAIFromJNI)
GETTER(vsAIFromJNI)
