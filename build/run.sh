#!/usr/bin/env bash
# The run command: builds what is missing, starts the backend stand-in on port 8089 (stopped at the end), and starts
# the app under Robolectric from its launcher intent, or from a VIEW intent when given a URL:
#   bash build/run.sh [url]        then commands on standard input (see src/test/java/host/AppHost.kt)
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/test-classes/host/AppHost.class ] || mvn -B -q -ntp test-compile
java -cp "target/classes:$(cat target/compile.cp)" backend.BackendServer 8089 > target/backend.log 2>&1 &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null || true' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/localhost/8089) 2>/dev/null && break; sleep 0.2; done
java -Xmx4g -Drobolectric.usePreinstrumentedJars=false -Dloopa.url=http://localhost:8089/ -Dapp.url="${1:-}" \
  -cp "target/test-classes:target/classes:$(cat target/test.cp)" org.junit.runner.JUnitCore host.AppHost
