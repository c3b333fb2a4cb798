#!/usr/bin/env bash
# Build step run by Maven (pom.xml, phase initialize): unpacks the AARs, lays out the source set,
# links the resources with Debian's aapt2 (R classes and the resource APK) and writes BuildConfig
# and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
SET="${1:-build/sources.txt}"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/aapt $T/generated-sources/r $T/test-classes/com/android/tools

# 1. AARs: classes (and bundled jars) into target/classes, resources into target/aar/<name>/
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -x 'META-INF/*' -d $T/classes || [ $? -eq 11 ]; fi
    # their Kotlin module files stay, so that Kotlin finds the libraries' top-level functions
    if [ -f "$jar" ]; then unzip -qqo "$jar" 'META-INF/*.kotlin_module' -d $T/classes || [ $? -eq 11 ]; fi
  done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > "$dir/package"
  touch "$dir/.done"
done

# The Kotlin compiler's class path (build/compiler/pom.xml) for build/kotlinc.sh
[ -s $T/compiler.cp ] || mvn -q -B ${MAVEN_ARGS:-} -f build/compiler/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$T/compiler.cp"

# android-all without its Kotlin 1.9 module files, which Kotlin 1.7 rejects
if [ ! -f $T/android-all.jar ]; then
  cp "$(tr ':' '\n' < $T/compile.cp | grep '/android-all-')" $T/android-all.jar
  zip -qd $T/android-all.jar 'META-INF/*.kotlin_module'
fi

# 2. The source set: the files named in $SET (globs under src/main/java; "-glob" leaves out). The project's classes
#    from an earlier set go first, so that none outlives its source.
rm -rf $T/classes/com/dormefen $T/classes/com/obrolio $T/classes/com/eldelor $T/classes/backend
rm -rf $T/test-classes/com/dormefen $T/test-classes/com/obrolio $T/test-classes/com/eldelor $T/test-classes/host
rm -rf $T/src-set; mkdir -p $T/src-set
( cd src/main/java
  shopt -s globstar nullglob
  declare -A keep=()
  while read -r line; do
    line="${line%%#*}"; line="${line// /}"; [ -z "$line" ] && continue
    if [[ $line == -* ]]; then for f in ${line#-}; do unset "keep[$f]"; done
    else for f in $line; do [ -f "$f" ] && keep[$f]=1; done; fi
  done < "../../../$SET"
  for f in "${!keep[@]}"; do
    [[ $f == *.[0-9]*.java || $f == *.[0-9]*.kt ]] && continue
    mkdir -p "../../../$T/src-set/$(dirname "$f")"
    ln -sf "$PWD/$f" "../../../$T/src-set/$f"
  done )
# the stand-ins for outside code and servers (stubs/java) are always built
if [ -d stubs/java ]; then
  ( cd stubs/java; find . -name '*.java' -o -name '*.kt' ) | while read -r f; do
    mkdir -p "$T/src-set/$(dirname "$f")"; ln -sf "$PWD/stubs/java/$f" "$T/src-set/$f"
  done
fi

# 3. Resources: aapt2 compile each AAR's res/ and src/main/res, then link them into R and the resource APK
RES=()
PKGS=(com.dormefen.android.apps com.eldelor.android com.eldelor.android.stories com.obrolio.android.core com.obrolio.android.analytics)
for dir in $T/aar/*/; do
  name=$(basename "$dir")
  pkg=$(cat "$dir/package")
  [ -d "$dir/res" ] || continue
  [ -f "$T/aapt/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$T/aapt/$name.zip"
  RES+=(-R "$T/aapt/$name.zip"); PKGS+=("$pkg")
done
rm -f $T/aapt/app.zip
if [ -d src/main/res ]; then aapt2 compile --dir src/main/res -o $T/aapt/app.zip; RES+=(-R $T/aapt/app.zip); fi
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay "${RES[@]}" "${ASSETS[@]}" \
  --java $T/generated-sources/r --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" \
  -o $T/resources.ap_

# 4. BuildConfig
mkdir -p $T/generated-sources/r/com/dormefen/android/apps
cat > $T/generated-sources/r/com/dormefen/android/apps/BuildConfig.java <<JAVA
package com.dormefen.android.apps;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.eldelor.android.consumer.sg";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 215000;
  public static final String VERSION_NAME = "21.09.50";
}
JAVA

# 5. Robolectric's view of the app: manifest, resource APK, assets
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.dormefen.android.apps
PROPS
