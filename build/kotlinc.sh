#!/usr/bin/env bash
# Runs the Kotlin compiler (the embeddable one, which the android-extensions, parcelize and kapt plugins are
# built for) from Maven: build/kotlinc.sh kapt|main|test [keep-going]
set -euo pipefail
cd "$(dirname "$0")/.."
MODE=$1; KEEP_GOING=${2:-false}; T=target; CCP=$(cat $T/compiler.cp)
entries() { tr ':' '\n' <<<"$CCP"; }
jar() { entries | grep "/$1/" | head -1; }
OPENS=()
for p in api code comp file jvm main model parser processing tree util; do
  OPENS+=(--add-opens=jdk.compiler/com.sun.tools.javac.$p=ALL-UNNAMED)
done
P=plugin:org.jetbrains.kotlin.android
ARGS=(-no-stdlib -no-reflect -jvm-target 1.8 -language-version 1.6 -api-version 1.6 -nowarn -Xnullability-annotations=@android.annotation:ignore
  -Xplugin="$(jar kotlin-android-extensions)" -Xplugin="$(jar kotlin-parcelize-compiler)"
  -P "$P:package=com.dormefen.android.apps" -P "$P:variant=main;$PWD/src/main/res" -P "$P:experimental=true")
# android-all and test-parameter-injector carry Kotlin metadata newer than this compiler reads
classpath_of() { sed 's#[^:]*/android-all-[^:]*\.jar#'$T/android-all.jar'#; s#[^:]*/test-parameter-injector-[^:]*\.jar:##' $T/$1.cp; }
MAIN_SRC=($T/src-set $T/generated-sources/r)
case $MODE in
  kapt)
    K=plugin:org.jetbrains.kotlin.kapt3
    rm -rf $T/kapt; mkdir -p $T/kapt/stubs $T/kapt/classes $T/kapt/incremental $T/generated-sources/kapt
    ARGS+=(-Xplugin="$(jar kotlin-annotation-processing-embeddable)" -P "$K:aptMode=stubsAndApt"
      -P "$K:sources=$T/generated-sources/kapt" -P "$K:classes=$T/kapt/classes" -P "$K:stubs=$T/kapt/stubs"
      -P "$K:incrementalData=$T/kapt/incremental" -P "$K:correctErrorTypes=true"
      -P "$K:processors=androidx.room.RoomProcessor" -classpath "$(classpath_of compile):$T/classes" -d $T/kapt/classes)
    for e in $(entries | grep -vE '/(kotlin-compiler-embeddable|kotlin-annotation-processing-embeddable|kotlin-android-extensions|kotlin-parcelize-compiler)/'); do
      ARGS+=(-P "$K:apclasspath=$e")
    done
    SRC=("${MAIN_SRC[@]}") ;;
  main) ARGS+=(-classpath "$(classpath_of compile):$T/classes" -d $T/classes); SRC=("${MAIN_SRC[@]}") ;;
  test)
    [ -n "$(find src/test/java -name '*.kt' 2>/dev/null | head -1)" ] || exit 0
    mkdir -p $T/test-classes
    ARGS+=(-classpath "$(classpath_of test):$T/classes" -d $T/test-classes -Xfriend-paths=$T/classes); SRC=(src/test/java) ;;
esac
java -Xmx${KOTLIN_XMX:-6g} -Xss8m "${OPENS[@]}" -cp "$CCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "${ARGS[@]}" "${SRC[@]}" || $KEEP_GOING
