#!/usr/bin/env bash
# Build step run by the pom: unpacks the support-library AARs onto the class paths, then has aapt make
# R (for the app, the old tree's package and the four support packages) and the resource apk.
set -e
B=$1; FW=$2
cd "$(dirname "$0")/.."
mkdir -p "$B/classes" "$B/test-classes" "$B/generated-sources/r"
unpack() { # $1 = main|test, $2 = class folder
	[ -f "$B/aar/$1.done" ] && return
	for a in $(find "$B/aar/$1" -name '*.aar' | sort); do
		d="$B/aar/x/$(dirname "${a#$B/aar/$1/}" | tr / _)"
		rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
		for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }; done
	done
	touch "$B/aar/$1.done"
}
unpack main "$B/classes"
unpack test "$B/test-classes"
res() { find "$B/aar/x" -maxdepth 1 -name "*_$1_28.0.0" -printf '%p/res\n'; }
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
out=$(aapt package -f -m --auto-add-overlay \
	--extra-packages cn.wellevik.vellanex:android.support.v7.appcompat:android.support.compat:android.support.mediacompat:android.support.coordinatorlayout \
	-M src/main/AndroidManifest.xml -S src/main/res -S "$(res appcompat-v7)" -S "$(res coordinatorlayout)" \
	-S "$(res support-media-compat)" -S "$(res support-compat)" "${assets[@]}" \
	-I "$FW" -J "$B/generated-sources/r" -F "$B/resources.ap_" 2>&1) || { echo "$out" >&2; exit 1; }
