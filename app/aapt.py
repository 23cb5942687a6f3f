import os, subprocess, sys, zipfile
# Links the app's resources with the libraries' into target/app.ap_ and writes R for every package
base, libs, fwjar = sys.argv[1], sys.argv[2], sys.argv[3]
tgt = os.path.join(base, 'target'); os.makedirs(tgt, exist_ok=True)
fw = os.path.join(tgt, 'framework.apk')
if not os.path.exists(fw):
    with zipfile.ZipFile(fwjar) as src, zipfile.ZipFile(fw, 'w') as dst:
        for n in ('AndroidManifest.xml', 'resources.arsc'):
            dst.writestr(n, src.read(n))
pk = [l.split() for l in open(os.path.join(libs, 'target', 'aar', 'packages.txt'))]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, '../src/main/AndroidManifest.xml'),
       '-S', os.path.join(base, '../src/main/res')] + (['-A', os.path.join(base, '../src/main/assets')] if os.path.isdir(os.path.join(base, '../src/main/assets')) else []) + sum((['-S', r] for p, r in pk), []) + [
       '-I', fw, '-J', os.path.join(tgt, 'generated-sources', 'r'), '--extra-packages', ':'.join(p for p, r in pk),
       '-F', os.path.join(tgt, 'app.ap_')]
os.makedirs(os.path.join(tgt, 'generated-sources', 'r'), exist_ok=True)
subprocess.run(cmd, check=True)
cfg = os.path.join(tgt, 'test-classes', 'com', 'android', 'tools'); os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write(f"android_resource_apk={os.path.join(tgt, 'app.ap_')}\nandroid_merged_manifest={os.path.join(base, '../src/main/AndroidManifest.xml')}\nandroid_custom_package=com.application.zomato.district\n")
