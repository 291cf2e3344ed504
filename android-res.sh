#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars, links every resource with aapt2 against
# Debian's framework-res.apk, keeps the committed R.java's ids (stable ids), writes an R class
# for each library package, and tells Robolectric where the linked resources are.
set -euo pipefail
APP=com.privobex.bluetooththermalpos
T=target
A=$T/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$A" && mkdir -p "$A/aar" "$A/flat" "$A/rjava" "$T/classes" "$T/test-classes/com/android/tools"

assets=()
flats=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$A/aar/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"; done
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$A/flat/$name.flata"
    flats+=(-R "$A/flat/$name.flata")
  fi
done

# The app's own resources come last, so they win.
aapt2 compile --dir src/main/res -o "$A/flat/app.flata"
flats+=(-R "$A/flat/app.flata")
[ -d src/main/assets ] && assets+=(-A src/main/assets)

# Stable ids: every id of the committed R.java keeps its value.
awk -v pkg="$APP" '
  /public static final class [a-z]+ \{/ { type = $5; next }
  type != "styleable" && /public static int [A-Za-z0-9_]+ = 0x/ {
    name = $4; if (type == "style") gsub("_", ".", name)
    val = $6; sub(";", "", val)
    print pkg ":" type "/" name " = " val
  }' src/main/java/com/privobex/bluetooththermalpos/R.java > "$A/stable-ids.txt"

aapt2 link -o "$A/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --stable-ids "$A/stable-ids.txt" --output-text-symbols "$A/R.txt" \
  "${assets[@]}" "${flats[@]}"

# An R class for each library package, with the library's names and the linked values.
for dir in "$A"/aar/*/; do
  [ -f "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  out=$A/rjava/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { if ($1 == "int[]") { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; vals[$2 "/" $3] = v } else vals[$2 "/" $3] = $4; next }
    { key = $2 "/" $3; if (!(key in vals)) next; types[$2] = 1; decl[$2] = decl[$2] "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " vals[key] ";\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in types) print "  public static final class " t " {\n" decl[t] "  }"
      print "}"
    }' "$A/R.txt" "$dir/R.txt" > "$out"
done
find "$A/rjava" -name R.java > "$A/rjava.list"
if [ -s "$A/rjava.list" ]; then
  javac -nowarn -d "$T/classes" @"$A/rjava.list"
fi

# Robolectric reads the linked resources from here.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$A/resources.ap_
android_custom_package=$APP
EOF
