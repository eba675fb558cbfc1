#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), before the compilers.

1. Puts the classes of each AAR (its classes.jar, unpacked by the pom into target/aar) into the output folder, which
   is on every class path: Maven puts no AAR on a class path itself.
2. Stages the sources that are compiled: src/main/java and stubs/, less the parts left out (pom properties
   parts.include / parts.exclude: comma-separated Ant-style patterns), and the tests of the same parts.
3. Resources: Debian's aapt (v1, API-29 framework) compiles src/main/res with the AARs' res. The AARs' res is first
   copied to target/aar-res with what aapt v1 can't read rewritten (aapt2 <macro>s, <id>/<font> tags, percent dimens)
   and what the API-29 framework lacks dropped (android: attributes and -vNN folders newer than API 29). It writes:
   - R classes for com.fenratro.mobile, com.fenratro.design and each AAR package (its own symbols from its R.txt),
     compiled straight into the output folder;
   - the resource package and merged manifest Robolectric loads (com/android/tools/test_config.properties).
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base, target, aar_dir, include, exclude, classes, test_classes, android_all = sys.argv[1:9]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.fenratro.mobile'
EXTRA_PACKAGES = ['com.fenratro.design']
ANDROID = '{http://schemas.android.com/apk/res/android}'


def patterns(s):
    """Ant-style: ** crosses folders, * and ? don't."""
    def regex(p):
        out, i = '', 0
        while i < len(p):
            if p.startswith('**/', i):
                out, i = out + '(.*/)?', i + 3
            elif p.startswith('**', i):
                out, i = out + '.*', i + 2
            elif p[i] == '*':
                out, i = out + '[^/]*', i + 1
            elif p[i] == '?':
                out, i = out + '[^/]', i + 1
            elif p[i] == '[':
                j = p.index(']', i)
                out, i = out + p[i:j + 1], j + 1
            else:
                out, i = out + re.escape(p[i]), i + 1
        return re.compile(out + r'\Z')
    return [regex(p.strip()) for p in s.split(',') if p.strip()]


def stage():
    """Main sources from src/main/java and stubs/; test sources from src/test/java, for the same parts."""
    inc, exc = patterns(include), patterns(exclude)
    for name, roots in (('staged-src', ('src/main/java', 'stubs')), ('staged-test', ('src/test/java',))):
        staged = os.path.join(target, name)
        wanted = {}
        for root in roots:
            top = os.path.join(base, root)
            for d, _, files in os.walk(top):
                for f in files:
                    rel = os.path.relpath(os.path.join(d, f), top)
                    if not f.endswith(('.kt', '.java')) or rel.startswith('jdk-patch'):
                        continue
                    if root != 'stubs' and (not any(p.match(rel) for p in inc) or any(p.match(rel) for p in exc)):
                        continue
                    wanted[os.path.join(root, rel)] = os.path.join(d, f)
        for d, _, files in os.walk(staged):
            for f in files:
                if os.path.relpath(os.path.join(d, f), staged) not in wanted:
                    os.remove(os.path.join(d, f))
        for rel, src in wanted.items():
            dst = os.path.join(staged, rel)
            if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
        print(f'prepare: {len(wanted)} files staged in {name}')


# ---- the AARs' resources, made readable for aapt v1 ----

def framework_public():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, check=True).stdout.decode()
    return {n.split('/')[1] for n in re.findall(r'spec resource 0x\w+ android:(attr/\w+): flags=0x40000000', out)}


def aars():
    return sorted(os.path.join(aar_dir, g, a) for g in os.listdir(aar_dir) if not g.startswith('.')
                  for a in os.listdir(os.path.join(aar_dir, g)))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def convert_aar_res(out_dir, fw_attrs):
    """Returns the (styleable, android attr) pairs dropped because the API-29 framework lacks the attr."""
    resdirs = [os.path.join(a, 'res') for a in aars() if os.path.isdir(os.path.join(a, 'res'))]
    macros = {}
    for r in resdirs:
        for f in glob.glob(os.path.join(r, 'values*', '*.xml')):
            macros.update((n, v.strip()) for n, v in MACRO.findall(open(f, encoding='utf-8').read()))

    def resolve(v):
        return re.sub(r'@macro/(\w+)', lambda m: resolve(macros[m.group(1)]), v)

    dropped = set()

    def values(t):
        t = MACRO.sub('', t)
        t = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<font\s+name="([^"]+)"\s*>(.*?)</font>', r'<item type="font" name="\1">\2</item>', t)
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        t = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*(/>|>.*?</item>)',
                   lambda m: m.group(0) if m.group(1) in fw_attrs else '', t, flags=re.S)

        def styleable(m):
            seen = set()

            def attr(a):
                n = a.group(1)
                if n not in fw_attrs:
                    dropped.add((m.group(1), n))
                    return ''
                if n in seen:
                    return ''
                seen.add(n)
                return re.sub(r'\s+format="[^"]*"', '', a.group(0))
            return re.sub(r'<attr\b[^>]*name="android:(\w+)"[^>]*/>', attr, m.group(0))
        return re.sub(r'<declare-styleable\s+name="([^"]+)".*?</declare-styleable>', styleable, t, flags=re.S)

    def other(t):
        t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw_attrs else '', t)
        return t.replace('"@id/', '"@+id/')

    for r in resdirs:
        dst_root = os.path.join(out_dir, os.path.relpath(r, aar_dir))
        for d, _, fs in os.walk(r):
            folder = os.path.basename(d)
            v = re.search(r'-v(\d+)$', folder)
            if v and int(v.group(1)) > 29:
                continue
            for f in fs:
                src = os.path.join(d, f)
                dst = os.path.join(dst_root, os.path.relpath(src, r))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if not f.endswith('.xml'):
                    shutil.copyfile(src, dst)
                    continue
                t = open(src, encoding='utf-8').read()
                t = values(t) if folder.startswith('values') else other(t)
                open(dst, 'w', encoding='utf-8').write(resolve(t))
    return dropped


# ---- manifest: the app's, with the AARs' components and permissions merged in ----

def merge_manifest(out, fw_attrs):
    ET.register_namespace('android', ANDROID[1:-1])
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    app_tree = ET.parse(os.path.join(base, 'src/main/AndroidManifest.xml'))
    root = app_tree.getroot()
    application = root.find('application')
    names = {(e.tag, e.get(ANDROID + 'name')) for e in list(root) + list(application)}
    merged = {(e.tag, e.get(ANDROID + 'name')): e for e in application}
    for a in aars():
        mf = os.path.join(a, 'AndroidManifest.xml')
        if not os.path.exists(mf):
            continue
        lib = ET.parse(mf).getroot()
        lib_app = lib.find('application')
        for parent, items in ((root, [e for e in lib if e.tag in ('uses-permission', 'permission')]),
                              (application, list(lib_app) if lib_app is not None else [])):
            for e in items:
                key = (e.tag, e.get(ANDROID + 'name'))
                if key in names or e.get('{http://schemas.android.com/tools}node') == 'remove':
                    # A component declared by several libraries (Firebase's ComponentDiscoveryService) gets the
                    # children (meta-data) of each, as the manifest merger does.
                    if key in merged:
                        have = {(c.tag, c.get(ANDROID + 'name')) for c in merged[key]}
                        merged[key].extend(c for c in e if (c.tag, c.get(ANDROID + 'name')) not in have)
                    continue
                names.add(key)
                parent.append(e)
                if parent is application:
                    merged[key] = e
    for e in root.iter():
        for k in list(e.attrib):
            if k.startswith('{http://schemas.android.com/tools}') or (k.startswith(ANDROID) and k[len(ANDROID):] not in fw_attrs):
                del e.attrib[k]
            elif '${applicationId}' in e.attrib[k]:
                e.attrib[k] = e.attrib[k].replace('${applicationId}', APP_PACKAGE)
    app_tree.write(out, encoding='utf-8', xml_declaration=True)


# ---- R classes from aapt's R.txt ----

def read_symbols(path):
    table = {}
    for line in open(path):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        table[(typ, name)] = (kind, value)
    return table


def add_dropped_attrs(table, dropped):
    """Puts the framework attrs newer than API 29 back into their styleables, with their real ids from android-all,
    so that the libraries' R.styleable indexes stay valid at run time (Robolectric's framework is API 35)."""
    if not dropped:
        return
    out = subprocess.run(['javap', '-cp', android_all, '-constants', 'android.R$attr'], stdout=subprocess.PIPE,
                         check=True).stdout.decode()
    ids = dict(re.findall(r'public static final int (\w+) = (-?\d+);', out))
    for styleable, attr in sorted(dropped):
        if ('styleable', styleable) not in table or attr not in ids:
            continue
        values = [int(v, 16) for v in re.findall(r'0x[0-9a-f]+', table[('styleable', styleable)][1])]
        new = int(ids[attr])
        pos = sum(1 for v in values if v < new)
        values.insert(pos, new)
        table[('styleable', styleable)] = ('int[]', '{ ' + ', '.join('0x%08x' % v for v in values) + ' }')
        for (typ, name), (kind, value) in list(table.items()):
            if typ == 'styleable' and kind == 'int' and name.startswith(styleable + '_') and int(value) >= pos:
                table[(typ, name)] = (kind, str(int(value) + 1))
        table[('styleable', f'{styleable}_android_{attr}')] = ('int', str(pos))


def write_r(package, table, names, final, out_dir):
    by_type = {}
    for key in sorted(names):
        if key in table:
            by_type.setdefault(key[0], []).append(key)
    mod = 'public static final' if final else 'public static'
    lines = [f'package {package};', '', 'public final class R {']
    for typ, keys in sorted(by_type.items()):
        lines.append(f'  public static final class {typ} {{')
        for t, name in keys:
            kind, value = table[(t, name)]
            lines.append(f'    {mod} {kind} {name} = {value};' if kind == 'int' else
                         f'    {mod} int[] {name} = {value};')
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')
    return path


def resources():
    res = os.path.join(base, 'src/main/res')
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    gen = os.path.join(target, 'generated-resources')
    inputs = [manifest, __file__] + [os.path.join(d, f) for top in (res, os.path.join(base, 'src/main/assets')) for d, _, fs in os.walk(top) for f in fs] + aars()
    digest = hashlib.sha1('\n'.join(f'{p} {os.path.getmtime(p)}' for p in sorted(inputs) if os.path.exists(p)).encode()).hexdigest()
    stamp = os.path.join(gen, 'stamp')
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(os.path.join(classes, 'com/fenratro/mobile/R.class')):
        print('prepare: resources up to date')
        return
    if not os.path.exists(manifest):
        print('prepare: no manifest yet, no resources')
        return
    shutil.rmtree(gen, ignore_errors=True)
    fw_attrs = framework_public()
    aar_res = os.path.join(gen, 'aar-res')
    dropped = convert_aar_res(aar_res, fw_attrs)
    merged = os.path.join(gen, 'AndroidManifest.xml')
    merge_manifest(merged, fw_attrs)
    apk = os.path.join(gen, 'resources.ap_')
    java = os.path.join(gen, 'aapt-java')
    os.makedirs(java)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', merged, '-I', FRAMEWORK,
           '-F', apk, '-J', java, '--output-text-symbols', gen]
    if os.path.isdir(res):
        cmd += ['-S', res]
    if os.path.isdir(os.path.join(base, 'src/main/assets')):
        cmd += ['-A', os.path.join(base, 'src/main/assets')]
    for d in sorted(glob.glob(os.path.join(aar_res, '*', '*', 'res'))):
        cmd += ['-S', d]
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT)
    errors = [l for l in result.stdout.decode().splitlines() if 'has no default translation' not in l and l.strip()]
    if result.returncode:
        print('\n'.join(errors[:60]))
        print('prepare: aapt failed: no R classes and no resource package this time')
        return
    table = read_symbols(os.path.join(gen, 'R.txt'))
    add_dropped_attrs(table, dropped)
    r_java = os.path.join(gen, 'r-java')
    sources = [write_r(p, table, table.keys(), True, r_java) for p in [APP_PACKAGE] + EXTRA_PACKAGES]
    for a in aars():
        mf, rtxt = os.path.join(a, 'AndroidManifest.xml'), os.path.join(a, 'R.txt')
        if os.path.exists(mf) and os.path.exists(rtxt) and os.path.getsize(rtxt):
            package = ET.parse(mf).getroot().get('package')
            if package not in [APP_PACKAGE] + EXTRA_PACKAGES:
                sources.append(write_r(package, table, read_symbols(rtxt).keys(), False, r_java))
    os.makedirs(classes, exist_ok=True)
    subprocess.run(['javac', '-nowarn', '-d', classes] + sources, check=True)
    props = os.path.join(test_classes, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    open(props, 'w').write(f'android_merged_manifest={merged}\nandroid_resource_apk={apk}\n'
                           f'android_custom_package={APP_PACKAGE}\n')
    open(stamp, 'w').write(digest)
    print(f'prepare: resources compiled, R for {len(sources)} packages')


def aar_classes():
    jars = [os.path.join(a, 'classes.jar') for a in aars() if os.path.exists(os.path.join(a, 'classes.jar'))]
    stamp = os.path.join(classes, '.aar-classes')
    listing = '\n'.join(f'{j} {os.path.getmtime(j)}' for j in jars)
    if os.path.exists(stamp) and open(stamp).read() == listing:
        return
    for j in jars:
        with zipfile.ZipFile(j) as z:
            z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
    open(stamp, 'w').write(listing)
    print(f'prepare: classes of {len(jars)} AARs in the output folder')


def jdk_patch():
    """stubs/jdk-patch: JDK classes that JDK 17 lacks, compiled into java.base's patch folder (surefire's argLine)."""
    top = os.path.join(base, 'stubs', 'jdk-patch')
    sources = glob.glob(os.path.join(top, '**', '*.java'), recursive=True)
    subprocess.run(['javac', '-nowarn', '--patch-module', f'java.base={top}', '-d', os.path.join(target, 'jdk-patch')]
                   + sources, check=True)


aar_classes()
jdk_patch()
stage()
resources()
