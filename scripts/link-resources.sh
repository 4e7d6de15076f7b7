#!/usr/bin/env bash
# Puts each AAR's classes on the class path (target/classes) and links the app's and the AARs'
# resources with Debian's aapt: the R classes go to the build sources, the resource apk to target/.
set -euo pipefail
target=${1:-target}
classes=$target/classes
mkdir -p "$classes"
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res)
packages=(com.evtetec.common com.evtetec.media com.evtetec.media.video com.evtetec.media.controls
          com.evtetec.mvi.android com.evtetec.pinwheelv2 com.evtetec.prism com.evtetec.prism.card
          com.evtetec.dtci.media.player.mediasession)
for file in "$target"/aars/*.aar; do
    aar=${file%.aar}/
    if [ ! -d "$aar" ]; then
        unzip -qo "$file" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$aar" 2>/dev/null || true
        # aapt (v1) knows ids only in their long form, and no forward reference to an id in a layout,
        if [ -d "$aar"res ]; then
            find "$aar"res -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
            find "$aar"res -name '*.xml' -path '*/layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
            # nor constraintlayout 2's barrierMargin (material 1.3's time picker)
            find "$aar"res -name '*.xml' -path '*/layout*' -exec sed -i '/app:barrierMargin=/d' {} +
        fi
    fi
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 2>/dev/null
    done
    [ -d "$aar"res ] && res+=(-S "$aar"res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
    -J "$target/build-src" -F "$target/resources.ap_" --extra-packages "$extra"
