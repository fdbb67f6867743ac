#!/usr/bin/env bash
# Starts the stand-in score feed and version host (stubs/FeedStandIn.java), then the built program
# against them; the stand-in stops when the program ends. Run as root from the project's folder,
# after the README's build command. Nothing it generates is kept.
set -eu
cd "$(dirname "$0")/.."
tmp=$(mktemp -d)
stand_in=
trap 'kill "$stand_in" 2>/dev/null || true; rm -rf "$tmp"' EXIT
keytool -genkeypair -keystore "$tmp/feed.p12" -storetype PKCS12 -storepass changeit -alias feed \
    -keyalg RSA -dname CN=api-web.nhle.com -ext SAN=dns:api-web.nhle.com -validity 7 2>/dev/null
keytool -exportcert -keystore "$tmp/feed.p12" -storepass changeit -alias feed -file "$tmp/feed.cer"
keytool -importcert -noprompt -keystore "$tmp/trust.p12" -storetype PKCS12 -storepass changeit \
    -alias feed -file "$tmp/feed.cer"
echo "127.0.0.1 api-web.nhle.com www.scoreboard-app.example" > "$tmp/hosts"
java stubs/FeedStandIn.java "$tmp/feed.p12" changeit &
stand_in=$!
until (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null; do kill -0 "$stand_in"; sleep 0.2; done
java -Djdk.net.hosts.file="$tmp/hosts" -Djavax.net.ssl.trustStore="$tmp/trust.p12" \
    -Djavax.net.ssl.trustStorePassword=changeit -jar target/nhl-scoreboard.jar
