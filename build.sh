# Builds the app, then starts and tests it on Robolectric.
set -e
mvn -q test-compile dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor -DoutputDirectory=target
mkdir -p target/ids/values
awk 'BEGIN { print "<resources>" }
/ class / { t = $5 }
/ int / { sub(";", "", $7); print "<public type=\"" t "\" name=\"" $5 "\" id=\"" $7 "\" />"; if (t == "id") print "<item type=\"id\" name=\"" $5 "\" />" }
END { print "</resources>" }' src/main/java/com/zenlaren/app/R.java > target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/ids --auto-add-overlay -I target/android-all-*.jar -F target/app.ap_
unzip -p target/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn -q surefire:test
