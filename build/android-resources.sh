#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; run by maven-antrun-plugin (pom.xml).
#   unpack  <aar paths, colon-separated>   unpack each AAR: classes into target/classes, res kept for aapt
#   package <framework-res.apk>            aapt: R.java for the app and every library, and target/resources.ap_
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars

case "$1" in
unpack)
    rm -rf "$aars" && mkdir -p "$aars" target/classes
    : > "$aars/manifests.txt"
    : > "$aars/packages.txt"
    IFS=: read -ra paths <<< "${2:-}"
    manifests=()
    for aar in "${paths[@]}"; do
        [ -n "$aar" ] || continue
        dir="$aars/$(basename "$aar" .aar)"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes -x 'META-INF/*'
        done
        # aapt v1 does not know AAPT2's <id name="x"/>
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        fi
        manifests+=("$dir/AndroidManifest.xml")
        if [ -s "$dir/R.txt" ]; then
            sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1 >> "$aars/packages.txt"
        fi
    done
    (IFS=:; printf '%s' "${manifests[*]}") > "$aars/manifests.txt"
    ;;
package)
    framework="$2"
    res=(-S src/main/res)
    for dir in "$aars"/*/; do
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
    done
    mkdir -p target/generated-sources/r
    extra=$(sort -u "$aars/packages.txt" | paste -sd: -)
    aapt package -f -m --auto-add-overlay -M target/AndroidManifest.xml -I "$framework" "${res[@]}" \
        ${extra:+--extra-packages "$extra"} -J target/generated-sources/r -F target/resources.ap_
    # Robolectric loads the app's resources and manifest from here
    mkdir -p target/test-classes/com/android/tools
    printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" "$PWD/target/AndroidManifest.xml" \
        > target/test-classes/com/android/tools/test_config.properties
    ;;
esac
