#!/usr/bin/env bash
# Starts the program on this machine: PostgreSQL, the insurer stand-in, then the host launcher with the plug-in
# under xvfb-run. Ctrl-C (or SIGTERM) stops the plug-in, the host and the stand-in.
set -euo pipefail
cd "$(dirname "$0")"
bash .ci/postgres
mvn -B -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="target/classes:$(cat target/classpath.txt)"
MEDO="${SYRA_MEDO_PATH:-$HOME/medoffice}"
PORT="${SYRA_INSURER_PORT:-8090}"
mkdir -p "$MEDO/insurer"
java -cp "$CP" standin.insurer.InsurerStandIn "$PORT" "$MEDO/insurer" &
INSURER=$!
trap 'kill $INSURER 2>/dev/null || true' EXIT
until curl -s -o /dev/null "http://127.0.0.1:$PORT/valid/syra_valid.txt"; do sleep 1; done
echo -n "http://127.0.0.1:$PORT/valid/" > "$MEDO/syravalid.info"
echo -n "http://127.0.0.1:$PORT/valid/" > "$MEDO/urlsyra.info"
# The host's installed version (it ships with this plug-in's version), when no host has put it there
mkdir -p "$MEDO/application"
[ -f "$MEDO/application/medoffice.version" ] || sed -n 's/.*static String version = "\(.*\)";/\1/p' \
  src/main/java/ca/ralvivio/syra/SyraPlugin.java | tr -d '\n' > "$MEDO/application/medoffice.version"
xvfb-run -a java --add-opens java.xml/com.sun.org.apache.xerces.internal.jaxp.datatype=ALL-UNNAMED \
  -Dsyra.medo.path="$MEDO" -Dsyra.ramq.url="http://127.0.0.1:$PORT" -cp "$CP" standin.host.Launcher
