import glob, io, os, re, sys, zipfile
# Unpacks each AAR: its classes into target/classes, its res into target/aar/<name>/res (made readable by aapt 1)
tgt = sys.argv[1]
classes = os.path.join(tgt, 'classes'); os.makedirs(classes, exist_ok=True)
packages = []
for aar in sorted(glob.glob(os.path.join(tgt, 'aar-files', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(tgt, 'aar', name)
    with zipfile.ZipFile(aar) as z:
        if 'classes.jar' in z.namelist():
            with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as cj:
                cj.extractall(classes)
        pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if res:
            z.extractall(out, res); packages.append((pkg, os.path.join(out, 'res')))
macros = {}
for pkg, res in packages:
    for f in glob.glob(res + '/values*/*.xml'):
        s = open(f, encoding='utf-8').read()
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
for pkg, res in packages:
    for f in glob.glob(res + '/*/*.xml'):
        s = open(f, encoding='utf-8').read(); t = s
        t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
        for _ in range(5):
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        if '/layout' in f: t = t.replace('"@id/', '"@+id/')
        if t != s: open(f, 'w', encoding='utf-8').write(t)
for pkg, res in packages:
    # androidx.media still names the notification text styles that androidx.core 1.12 dropped: define them there
    if pkg == 'androidx.media':
        with open(os.path.join(res, 'values', 'compat-notification.xml'), 'w') as f:
            f.write('<resources>' + ''.join(f'<style name="TextAppearance.Compat.Notification{s}" parent="@android:style/TextAppearance.Material.Notification{s}"/>' for s in ('', '.Info', '.Time', '.Title')) + '</resources>\n')
with open(os.path.join(tgt, 'aar', 'packages.txt'), 'w') as f:
    f.write(''.join(f'{p} {r}\n' for p, r in packages))
