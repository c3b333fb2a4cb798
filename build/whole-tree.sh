#!/usr/bin/env bash
# Compiles the whole tree (profile whole-tree: every file under src/main/java) and prints the errors
# left per package, Kotlin first (Java is reported once the Kotlin compiles).
set -uo pipefail
cd "$(dirname "$0")/.."
LOG=target/whole-tree.log
mkdir -p target
KOTLIN_XMX=${KOTLIN_XMX:-12g} mvn -B ${MAVEN_ARGS:-} -Pwhole-tree compile -Dmaven.compiler.failOnError=false > $LOG 2>&1
echo "Kotlin errors per package:"
grep -E '^target/src-set/.*: error: ' $LOG | sed -E 's#^target/src-set/##; s#/[^/]+:[0-9]+:[0-9]+: error: .*##' | tr / . | sort | uniq -c | sort -rn
grep -A30 'supertypes of the following classes cannot be resolved' $LOG | grep -E '^\s+class ' | sed -E 's/^\s+class ([^,]+),.*/\1/' | sed -E 's/\.[^.]+$//' | sort | uniq -c | sort -rn | sed 's/^/  unresolved supertypes: /'
echo "Java errors per package:"
grep -E '^\[ERROR\] /.*\.java:\[' $LOG | sort -u | sed -E 's#^\[ERROR\] /.*/(src-set|generated-sources/[a-z]+)/##; s#/[^/]+\.java:.*##' | tr / . | sort | uniq -c | sort -rn
echo "(full log: $LOG)"
