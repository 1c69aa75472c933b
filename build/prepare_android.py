#!/usr/bin/env python3
"""Android build steps Maven cannot do by itself; run by exec-maven-plugin in generate-sources.

1. unpack every AAR that maven-dependency-plugin copied to target/aar/{main,test}
2. put each AAR's classes.jar (and libs/*.jar) contents on the class path by
   extracting them into target/classes (main) or target/test-classes (test)
3. rewrite library resources so aapt1 can link them against API 29 (build/fix.py)
4. aapt package: app + library res -> target/resources.ap_ (with src/main/assets),
   R.java for the app and for every library package -> target/generated-sources/r
5. write com/android/tools/test_config.properties for Robolectric into target/test-classes
6. compile the R classes into target/classes (they are constants only: no need to pass them through kotlinc)
7. lay out the source set (target/app-src): src/main/java and the stand-ins in stubs/, less the files that
   build/excluded-sources.txt names; and the assets (target/assets): src/main/assets plus KaTeX from npm
Steps 1-6 are skipped while their inputs are unchanged (target/android.stamp).
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile, io

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
tgt = os.path.join(base, 'target')
app_manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
app_res = os.path.join(base, 'src/main/res')
app_assets = os.path.join(tgt, 'assets')
framework = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
aapt = os.environ.get('AAPT', 'aapt')
unpacked = os.path.join(tgt, 'aar-unpacked')
gen = os.path.join(tgt, 'generated-sources', 'r')
ap_ = os.path.join(tgt, 'resources.ap_')

def extract_jar(data, dest, services):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or n == 'META-INF/MANIFEST.MF': continue
            if n.startswith('META-INF/services/'):
                services.setdefault(n, []).append(z.read(n).decode()); continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f: f.write(z.read(n))

def unpack(kind, classes_dest):
    aars = sorted(glob.glob(os.path.join(tgt, 'aar', kind, '*.aar')))
    res_dirs, packages, services = [], [], {}
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(unpacked, kind, name)
        shutil.rmtree(d, ignore_errors=True); os.makedirs(d)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    extract_jar(z.read(n), classes_dest, services)
        m = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf8').read()
        pkg = re.search(r'package="([^"]+)"', m).group(1)
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            res_dirs.append(os.path.join(d, 'res')); packages.append(pkg)
    for n, parts in services.items():   # merge service files instead of overwriting
        out = os.path.join(classes_dest, n); os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, 'w').write('\n'.join(p.strip() for p in parts) + '\n')
    print(f'[prepare-android] {kind}: {len(aars)} AARs unpacked into {classes_dest}, {len(res_dirs)} with res')
    return res_dirs, packages

KATEX = 'katex@0.16.0'   # the version the app's pages name

def layout_sources():
    out = os.path.join(tgt, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    excluded = [l.split('#')[0].strip() for l in open(os.path.join(base, 'build', 'excluded-sources.txt'))]
    excluded = [e for e in excluded if e]
    roots = [os.path.join(base, d) for d in ('src/main/java', 'stubs/firebase', 'stubs/ads', 'stubs/mathview') if os.path.isdir(os.path.join(base, d))]
    n = 0
    for root in roots:
        for dp, _, fs in os.walk(root):
            for f in fs:
                rel = os.path.relpath(os.path.join(dp, f), root)
                if not f.endswith(('.java', '.kt')) or any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in excluded):
                    continue
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(dp, f), dest); n += 1
    print(f'[prepare-android] source set: {n} files in {out}')

def layout_assets():
    shutil.rmtree(app_assets, ignore_errors=True)
    shutil.copytree(os.path.join(base, 'src/main/assets'), app_assets)
    cache = os.path.join(tgt, 'katex')
    if not os.path.isdir(os.path.join(cache, 'package')):
        os.makedirs(cache, exist_ok=True)
        tgz = subprocess.run(['npm', 'pack', KATEX, '--silent'], cwd=cache, check=True, capture_output=True, text=True).stdout.split()[-1]
        subprocess.run(['tar', 'xzf', tgz], cwd=cache, check=True)
    dist = os.path.join(cache, 'package', 'dist')
    dest = os.path.join(app_assets, 'katex')
    os.makedirs(os.path.join(dest, 'fonts'), exist_ok=True)
    shutil.copy(os.path.join(dist, 'katex.min.css'), dest)
    shutil.copy(os.path.join(dist, 'katex.min.js'), dest)
    shutil.copy(os.path.join(dist, 'contrib', 'auto-render.min.js'), dest)
    for f in glob.glob(os.path.join(dist, 'fonts', '*')): shutil.copy(f, os.path.join(dest, 'fonts'))

layout_sources()
layout_assets()

def inputs_digest():
    h = hashlib.sha256()
    files = [app_manifest, os.path.abspath(__file__), os.path.join(base, 'build', 'fix.py'), os.path.join(base, 'pom.xml')]
    for d in (app_res, app_assets):
        files += sorted(os.path.join(dp, f) for dp, _, fs in os.walk(d) for f in fs)
    for f in files:
        h.update(f.encode()); h.update(open(f, 'rb').read())
    return h.hexdigest()

stamp = os.path.join(tgt, 'android.stamp')
digest = inputs_digest()
if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(os.path.join(tgt, 'classes', 'com', 'daldalor', 'R.class')):
    print('[prepare-android] resources unchanged: AARs, aapt and R kept'); sys.exit(0)

os.makedirs(os.path.join(tgt, 'classes'), exist_ok=True)
os.makedirs(os.path.join(tgt, 'test-classes'), exist_ok=True)
res_dirs, packages = unpack('main', os.path.join(tgt, 'classes'))
unpack('test', os.path.join(tgt, 'test-classes'))   # androidx.test:monitor/core etc.: classes only

subprocess.run([sys.executable, os.path.join(base, 'build', 'fix.py'), os.path.join(unpacked, 'main')], check=True)

shutil.rmtree(gen, ignore_errors=True); os.makedirs(gen)
cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', app_manifest, '-S', app_res]
for r in res_dirs: cmd += ['-S', r]
if os.path.isdir(app_assets): cmd += ['-A', app_assets]
cmd += ['-I', framework, '-J', gen, '-F', ap_, '--extra-packages', ':'.join(p for p in packages)]
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode != 0:
    sys.stderr.write(p.stdout + p.stderr); sys.exit('[prepare-android] aapt failed')
print(f'[prepare-android] aapt: {ap_} ({os.path.getsize(ap_)} bytes), R.java for {len(packages) + 1} packages')


def restore_dropped_framework_attrs(gen_dir, lib_dirs):
    """fix.py must drop android:lStar (API 31) from library declare-styleables, so aapt1 generates
    R.styleable arrays without it - but library bytecode still reads e.g.
    R.styleable.ColorStateListItem_android_lStar (NoSuchFieldError at run time). Put every
    android:* styleable entry that a library's R.txt has but our R.java lacks back in, with the
    framework id from R.txt, keeping the array sorted by id and renumbering its index fields."""
    def owner_of(field, names):
        return max((n for n in names if field.startswith(n + '_')), key=len, default=None)
    wanted = {}   # styleable -> {attr suffix (android_X): framework attr id}
    for d in lib_dirs:
        rtxt = os.path.join(d, 'R.txt')
        if not os.path.exists(rtxt): continue
        arrays, idx = {}, {}
        for line in open(rtxt, encoding='utf8'):
            m = re.match(r'int\[\] styleable (\w+) \{(.*)\}', line)
            if m: arrays[m.group(1)] = [int(x, 16) for x in m.group(2).replace(' ', '').split(',') if x]
            m = re.match(r'int styleable (\w+) (\d+)$', line.strip())
            if m: idx[m.group(1)] = int(m.group(2))
        for f, i in idx.items():
            o = owner_of(f, arrays)
            if o and f[len(o) + 1:].startswith('android_'):
                wanted.setdefault(o, {})[f[len(o) + 1:]] = arrays[o][i]
    patched, restored = 0, set()
    for rjava in glob.glob(os.path.join(gen_dir, '**', 'R.java'), recursive=True):
        s = open(rjava, encoding='utf8').read()
        arrays = dict(re.findall(r'public static final int\[\] (\w+) = \{([^}]*)\};', s))
        fields = re.findall(r'public static final int (\w+) = (\d+);', s)
        field_names = {f for f, _ in fields}
        changed = False
        for name, attrs in wanted.items():
            if name not in arrays: continue
            missing = {a: i for a, i in attrs.items() if '%s_%s' % (name, a) not in field_names}
            if not missing: continue
            owned = {f[len(name) + 1:]: int(v) for f, v in fields if f.startswith(name + '_') and owner_of(f, arrays) == name}
            ids = [int(x, 16) for x in arrays[name].replace(',', ' ').split()]
            entries = sorted([(ids[i], a) for a, i in owned.items()] + [(i, a) for a, i in missing.items()])
            arr = ', '.join('0x%08x' % i for i, _ in entries)
            s = re.sub(r'(public static final int\[\] %s = \{)[^}]*(\};)' % name,
                       lambda m: m.group(1) + arr + m.group(2), s)
            new_fields = ''
            for k, (_, a) in enumerate(entries):
                decl = 'public static final int %s_%s = ' % (name, a)
                if a in owned: s = re.sub(re.escape(decl) + r'\d+;', decl + '%d;' % k, s)
                else: new_fields += '        %s%d;\n' % (decl, k)
            s = s.replace('        public static final int[] %s = {' % name,
                          new_fields + '        public static final int[] %s = {' % name, 1)
            restored.update('%s_%s' % (name, a) for a in missing)
            changed = True
        if changed:
            open(rjava, 'w', encoding='utf8').write(s); patched += 1
    print(f'[prepare-android] restored {sorted(restored)} in {patched} R.java files')

restore_dropped_framework_attrs(gen, [os.path.dirname(r) for r in res_dirs])

app_pkg = re.search(r'package="([^"]+)"', open(app_manifest, encoding='utf8').read()).group(1)
cfg = os.path.join(tgt, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(cfg), exist_ok=True)
with open(cfg, 'w') as f:
    f.write(f'android_merged_manifest={app_manifest}\n')
    f.write(f'android_resource_apk={ap_}\n')
    f.write(f'android_merged_assets={app_assets}\n')   # not read by Robolectric 4.18.1; kept for reference
    f.write(f'android_custom_package={app_pkg}\n')

# R classes: strip the javadoc aapt writes, then compile them once here
rfiles = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
for r in rfiles:
    s = open(r, encoding='utf8').read()
    open(r, 'w', encoding='utf8').write(re.sub(r'/\*\*.*?\*/', '', s, flags=re.S))
subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', os.path.join(tgt, 'classes')] + rfiles, check=True)
print(f'[prepare-android] compiled {len(rfiles)} R classes')
open(stamp, 'w').write(digest)
