import os, re, shutil, sys
# Copies ../src/main/java into target/included-src, less the files that excluded-sources.txt lists (Ant patterns)
base = sys.argv[1]
src = os.path.normpath(os.path.join(base, '..', 'src', 'main', 'java'))
out = os.path.join(base, 'target', 'included-src')
def regex(p):
    r = re.escape(p.strip()).replace(r'\*\*/', '(.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*').replace(r'\?', '[^/]')
    return re.compile(r + '$')
pats = [regex(l) for l in open(os.path.join(base, 'excluded-sources.txt')) if l.strip() and not l.startswith('#')]
shutil.rmtree(out, ignore_errors=True)
for d, _, fs in os.walk(src):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), src).replace(os.sep, '/')
        if not any(p.match(rel) for p in pats):
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(d, f), os.path.join(out, rel))
