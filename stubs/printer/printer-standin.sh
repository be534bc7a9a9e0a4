#!/bin/bash
# Launcher of the printer stand-in: puts PrinterStandIn.java behind a pseudo-terminal.
# Usage: bash printer-standin.sh <device-path> [settings-file]
# socat keeps its own handle on the pty's slave side, so clients may open and close
# <device-path> again and again (one job each); do not add wait-slave (see below).
set -e
[ $# -ge 1 ] || { echo "usage: $0 <device-path> [settings-file]" >&2; exit 2; }
dir=$(cd "$(dirname "$0")" && pwd)
settings=$(realpath "${2:-$dir/printer.properties}")
# wait-slave would make socat drop its slave handle, and the first client's close would end it.
exec socat PTY,link="$1",raw,echo=0 SYSTEM:"exec java '$dir/PrinterStandIn.java' '$settings'"
