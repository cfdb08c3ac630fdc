#!/usr/bin/env bash
# Starts the app as its host does (see stubs/host/src/stubs/host/AppHost.java): builds it, then runs the
# host on Robolectric with the backend and BLE device stand-ins. Arguments are user actions on the screen
# on top, in order: type:VIEW_ID=TEXT, click:VIEW_ID, tap:TEXT, wait:TEXT, back. The app's data is kept in target/app-data
# and the backend stand-in's in target/backend-state.json (--fresh clears both first).
set -euo pipefail
cd "$(dirname "$0")/.."
if [ "${1:-}" = "--fresh" ]; then rm -rf target/app-data target/backend-state.json; shift; fi
actions=$(IFS=';'; echo "$*")
mvn -B -ntp -q test-compile
mvn -B -ntp -q surefire:test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=false -Dapp.actions="$actions" -Dapp.battery="${BATTERY:-80}" -Dsurefire.useFile=false -DredirectTestOutputToFile=false
