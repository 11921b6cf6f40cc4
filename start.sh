#!/usr/bin/env bash
# Starts the app here: the stand-in server, then one activity under Robolectric (the app's host
# here), saving a PNG of its screen under target/screenshots. Usage: ./start.sh [ActivityName]
set -euo pipefail
cd "$(dirname "$0")"
exec mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.activity="${1:-MainActivity}"
