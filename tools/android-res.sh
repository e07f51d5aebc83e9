#!/usr/bin/env bash
# Android resource + AAR step for a plain Maven build (run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin has copied the AARs).
#
#   android-res.sh BUILD_DIR SRC_MAIN FRAMEWORK_APK TOOL_CLASSPATH
#
# TOOL_CLASSPATH: ASM (for Jetify.java) and com.android.tools.build:manifest-merger with
# their dependencies (exec-maven-plugin passes its plugin dependencies).
#
# 1. explodes every AAR in BUILD_DIR/aar/main and BUILD_DIR/aar/test;
# 2. merges each AAR's classes.jar (and libs/*.jar) into BUILD_DIR/classes
#    (main AARs) or BUILD_DIR/test-classes (test-only AARs), so javac, kotlinc and
#    surefire see them: Maven itself never puts an .aar on a class path. Jars that still
#    use android.support.* classes are rewritten to AndroidX names by Jetify.java;
# 3. merges the app's AndroidManifest.xml with every AAR's (AGP's manifest merger) into
#    BUILD_DIR/AndroidManifest.xml;
# 4. runs aapt (v1) once over the app's res/ plus every AAR's res/ (after rewriting the
#    few aapt2-only constructs), linked against the API 29 framework-res.apk: the linked
#    resource apk BUILD_DIR/resources.ap_, the app's R.java and the merged R.txt; then
#    GenR.java writes each library's R.java (its own symbols, merged ids) into
#    BUILD_DIR/generated-sources/r;
# 5. writes com/android/tools/test_config.properties into BUILD_DIR/test-classes,
#    which Robolectric (binary resources mode) reads to find the manifest, the
#    resource apk and the R package.
set -euo pipefail

BUILD_DIR=$(cd "$1" && pwd)
SRC_MAIN=$(cd "$2" && pwd)
FRAMEWORK_APK=$3
TOOL_CP=$4

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "missing $FRAMEWORK_APK: apt-get install android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }

TOOLS=$(cd "$(dirname "$0")" && pwd)
JAVA_BIN=${JAVA_HOME:+$JAVA_HOME/bin/}java
MANIFEST=$SRC_MAIN/AndroidManifest.xml
APP_RES=$SRC_MAIN/res
APP_ASSETS=$SRC_MAIN/assets
EXPLODED=$BUILD_DIR/aar-exploded
GEN=$BUILD_DIR/generated-sources/r
AP=$BUILD_DIR/resources.ap_
STAMP=$BUILD_DIR/android-res.stamp

mkdir -p "$EXPLODED" "$GEN" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"

# Skip everything when nothing changed since the last run (incremental builds): the
# fingerprint covers the AARs Maven copied (names, sizes), the app's manifest/res/assets and
# these tools. When it changes, everything this script produced is rebuilt from scratch,
# including the class directories (javac/kotlinc then recompile the app).
INPUTS=("$MANIFEST" "$APP_RES" "$TOOLS")
[ -d "$APP_ASSETS" ] && INPUTS+=("$APP_ASSETS")
FINGERPRINT=$( { (cd "$BUILD_DIR/aar" && find . -name '*.aar' -printf '%p %s\n' | sort)
                 find "${INPUTS[@]}" -type f -printf '%p %s %T@\n' | sort
               } | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$FINGERPRINT" ] && [ -f "$AP" ]; then
  echo "android-res: up to date"
  exit 0
fi
rm -rf "$BUILD_DIR/classes" "$BUILD_DIR/test-classes" "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"

pkg_of() { # package attribute of an AndroidManifest.xml (text form)
  tr '\n' ' ' < "$1" | grep -o '<manifest[^>]*' | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2
}

# AAR resources are written for aapt2; rewrite the few constructs aapt v1 rejects.
fix_res() { # $1 = res dir of an exploded AAR
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
  '
  # aapt v1 rejects forward references to ids declared later in the same file
  find "$1" \( -path '*/layout*' -o -path '*/xml*' \) -name '*.xml' -print0 \
    | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

RES_ARGS=()
PKGS=()
JETIFY=()
explode() { # $1 = aar file, $2 = classes output dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$EXPLODED/$name
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # (process substitution, not a pipe: with pipefail, grep -q's early exit fails a pipe)
    if grep -qa 'android/support/v7/\|android/support/v4/util/\|android/support/annotation/' \
        < <(unzip -p "$jar" '*.class' 2>/dev/null); then
      # a pre-AndroidX library (Gradle would run Jetifier on it): rewritten below
      JETIFY+=("$jar" "$out")
    else
      unzip -qq -o "$jar" -d "$out" || [ $? -eq 1 ]  # 1: warnings only (an empty classes.jar)
    fi
  done
}

shopt -s nullglob
for aar in "$BUILD_DIR"/aar/main/*.aar; do
  explode "$aar" "$BUILD_DIR/classes"
  dir=$EXPLODED/$(basename "$aar" .aar)
  pkg=$(pkg_of "$dir/AndroidManifest.xml")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fix_res "$dir/res"
    RES_ARGS+=(-S "$dir/res")
  fi
  # a library needs its R class when its R.txt is not empty
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then
    PKGS+=("$pkg=$dir/R.txt")
  fi
done
for aar in "$BUILD_DIR"/aar/test/*.aar; do
  explode "$aar" "$BUILD_DIR/test-classes"
done
if [ ${#JETIFY[@]} -gt 0 ]; then
  "$JAVA_BIN" -cp "$TOOL_CP" "$TOOLS/Jetify.java" "${JETIFY[@]}"
fi
# Keep META-INF/*.kotlin_module (kotlinc needs them to see top-level functions such as
# core-ktx's extensions) and META-INF/services; drop jar manifests, signatures, module-info.
for out in "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"; do
  rm -f "$out"/META-INF/MANIFEST.MF "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA "$out"/module-info.class
done

APP_PKG=$(pkg_of "$MANIFEST")

# Manifest merge (what AGP does): library activities, services, providers, permissions and
# meta-data (e.g. Firebase's ComponentDiscoveryService registrars) join the app's manifest.
MERGED=$BUILD_DIR/AndroidManifest.xml
LIB_MANIFESTS=$(for aar in "$BUILD_DIR"/aar/main/*.aar; do
  m=$EXPLODED/$(basename "$aar" .aar)/AndroidManifest.xml; [ -f "$m" ] && echo "$m"; done | paste -sd: -)
"$JAVA_BIN" -cp "$TOOL_CP" com.android.manifmerger.Merger --main "$MANIFEST" --libs "$LIB_MANIFESTS" \
  --property PACKAGE="$APP_PKG" --remove-tools-declarations --log WARNING --out "$MERGED"

rm -rf "$GEN"; mkdir -p "$GEN"
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")

# aapt: the first -S wins on conflicts (the app's own res/ first, then the libraries);
# --auto-add-overlay lets library-only resources in. It writes the app's R.java (every
# resource) and the merged symbol table R.txt.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MERGED" \
  -I "$FRAMEWORK_APK" \
  -S "$APP_RES" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  --output-text-symbols "$BUILD_DIR" \
  -F "$AP"

# One R class per library package, holding only the symbols of that library's R.txt with
# the merged ids (what AGP does; aapt's --extra-packages would copy every symbol into
# every package: ~1.7 million lines of R.java for this dependency set).
printf '%s\n' "${PKGS[@]}" | grep -v "^$APP_PKG=" > "$BUILD_DIR/r-packages.txt" || true
# The app's other modules (its adapter layer, the map SDK and its UI kit) read their R from
# their own packages: each gets the symbols of the app's res/ with the merged ids.
perl -e '
  my %own;
  for my $f (@ARGV) {
    my ($dir, $base) = $f =~ m{/res/([^/]+)/([^/]+)$} or next;
    (my $type = $dir) =~ s/-.*//;
    if ($type ne "values") { (my $n = $base) =~ s/\..*//; $own{"$type $n"} = 1; }
    open my $in, "<", $f or next; local $/; my $x = <$in>; next unless $base =~ /\.xml$/;
    $own{"id $1"} = 1 while $x =~ /"\@\+id\/([^"]+)"/g;
    next unless $type eq "values";
    while ($x =~ /<(string-array|integer-array|array|string|color|dimen|style|bool|integer|attr|item type="id")\s[^>]*?name="([^"]+)"/g) {
      my ($t, $n) = ($1, $2); $t = "id" if $t =~ /^item/; $t = "array" if $t =~ /array/; $n =~ s/\./_/g;
      $own{"$t $n"} = 1;
    }
  }
  open my $r, "<", "'"$BUILD_DIR"'/R.txt" or die; open my $o, ">", "'"$BUILD_DIR"'/app-R.txt" or die;
  while (<$r>) { my @p = split / /; print $o $_ if $own{"$p[1] $p[2]"}; }
' $(find "$APP_RES" -type f)
for pkg in com.zalbelia.dev.adapter com.zentario.jmapandroidsdk com.zentario.mapuikit; do
  echo "$pkg=$BUILD_DIR/app-R.txt" >> "$BUILD_DIR/r-packages.txt"
done
"$JAVA_BIN" "$TOOLS/GenR.java" "$BUILD_DIR/R.txt" "$GEN" "@$BUILD_DIR/r-packages.txt"

mkdir -p "$BUILD_DIR/test-classes/com/android/tools"
cat > "$BUILD_DIR/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MERGED
android_merged_resources=$APP_RES
android_merged_assets=$APP_ASSETS
android_resource_apk=$AP
android_custom_package=$APP_PKG
EOF
echo "$FINGERPRINT" > "$STAMP"
echo "android-res: $(ls "$BUILD_DIR"/aar/main/*.aar | wc -l) main AARs, $(ls "$BUILD_DIR"/aar/test/*.aar 2>/dev/null | wc -l) test AARs"
