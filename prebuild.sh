#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: R and the resource package from src/main/res (Debian's
# aapt), the native libraries on java.library.path, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -o "$target/libalnenia.so" stubs/native/alnenia.c
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" -o "$target/libspeex.so" src/main/jni/speex_jni.c -lspeex
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.game.zghmj.huawei
PROPS
