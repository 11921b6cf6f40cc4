#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root.
# 1. Unpacks the AARs that maven-dependency-plugin copied to target/aar-files: their classes go to
#    target/classes (test-only AARs to target/test-classes), their res folders to aapt.
# 2. Compiles the app's resources with every library's resources through Debian's aapt v1 into
#    target/resources.ap_ and writes R.java for the app and each library package.
# 3. Makes the local stand-in server's HTTPS key and the trust store the tests and the start use.
set -euo pipefail

target=target
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar
rm -rf "$unpacked" "$target/generated-sources/aapt"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

res_args=()
packages=()
for scope in main test; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    for aar in "$target/aar-files/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$unpacked/$scope/$(basename "$aar" .aar)
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$OLDPWD/$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] || continue
            (cd "$classes" && jar xf "$OLDPWD/$jar")
        done
        rm -rf "$classes/META-INF"
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then
            # aapt v1 does not know aapt2's short form <id name="x"/>.
            { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
            res_args+=(-S "$dir/res")
            if [ -s "$dir/R.txt" ]; then
                packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
            fi
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" --extra-packages "$extra" \
    -J "$target/generated-sources/aapt" -F "$target/resources.ap_"

keys=$target/stub-keys
if [ ! -f "$keys/truststore.p12" ]; then
    mkdir -p "$keys"
    keytool -genkeypair -keyalg RSA -keysize 2048 -validity 3650 -alias stub -dname CN=dapi.kakao.com \
        -ext SAN=dns:dapi.kakao.com,dns:apis.data.go.kr -storetype PKCS12 \
        -keystore "$keys/server.p12" -storepass changeit -keypass changeit -noprompt
    keytool -exportcert -alias stub -keystore "$keys/server.p12" -storepass changeit -file "$keys/stub.cer"
    keytool -importcert -alias stub -file "$keys/stub.cer" -storetype PKCS12 \
        -keystore "$keys/truststore.p12" -storepass changeit -noprompt
fi
