#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their
# resources are fixed up for Debian's aapt (aapt1) and linked with the app's into target/app.ap_,
# and the R classes of the libraries go to target/r.
set -e
cd target
rm -rf aarx r && mkdir -p aarx r classes
res= pkgs=
for aar in aar/*.aar; do
  dir=aarx/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] || continue
  rm -rf "$dir"/res/*-v31
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<id name=("[^"]*")\/>/<item type="id" name=\1\/>/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
    -e 's/<dimen name=("[^"]*")>([^<]*%)<\/dimen>/<item type="dimen" name=\1>\2<\/item>/g' {} +
  find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res="$res -S $dir/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${pkgs#:}" -J r -F app.ap_
# The committed R classes of these two packages stay; they hold the ids that res/values/public.xml pins.
rm r/com/selrevan/roamto_selrevan/R.java r/androidx/recyclerview/R.java
