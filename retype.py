# Swaps two type ids of the app package (0x7f) in a resource apk and an R.txt, with every
# reference to them. aapt1 insists on attr as type 1, where the app's R.java (from aapt2) has
# anim: aapt.sh builds anim as type 2 and swaps 1 and 2 afterwards.
# Usage: python3 retype.py <apk> <R.txt> <type a> <type b>
import re
import struct
import sys
import zipfile

apk, rtxt, A, B = sys.argv[1], sys.argv[2], int(sys.argv[3], 16), int(sys.argv[4], 16)


def swap_id(t):
    return A + B - t if t in (A, B) else t


def ref(v):
    return (v & 0xFF00FFFF) | (swap_id(v >> 16 & 0xFF) << 16) if v >> 24 == 0x7F else v


def word(buf, o):
    struct.pack_into('<I', buf, o, ref(struct.unpack_from('<I', buf, o)[0]))


def value(buf, o):
    # Res_value: size, res0, dataType, data; references and attributes carry ids
    if buf[o + 3] in (1, 2, 7, 8):
        word(buf, o + 4)


def chunks(buf, start, end):
    while start < end:
        typ, header, size = struct.unpack_from('<HHI', buf, start)
        yield start, typ, header, size
        start += size


def arsc(buf):
    for p, typ, header, size in chunks(buf, 12, len(buf)):
        if typ != 0x0200 or struct.unpack_from('<I', buf, p + 8)[0] != 0x7F:
            continue
        # type names: index id - 1 of the type string pool
        pool = p + struct.unpack_from('<I', buf, p + 268)[0]
        offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0] + 4 * (A - 1), \
            pool + struct.unpack_from('<H', buf, pool + 2)[0] + 4 * (B - 1)
        oa, ob = (buf[o:o + 4] for o in offsets)
        buf[offsets[0]:offsets[0] + 4], buf[offsets[1]:offsets[1] + 4] = ob, oa
        for o, ctyp, cheader, csize in chunks(buf, p + header, p + size):
            if ctyp in (0x0201, 0x0202):
                buf[o + 8] = swap_id(buf[o + 8])
            if ctyp != 0x0201:
                continue
            count, entries = struct.unpack_from('<II', buf, o + 12)
            for i in range(count):
                off = struct.unpack_from('<I', buf, o + cheader + 4 * i)[0]
                if off == 0xFFFFFFFF:
                    continue
                e = o + entries + off
                esize, flags = struct.unpack_from('<HH', buf, e)
                if flags & 1:
                    word(buf, e + 8)
                    for m in range(struct.unpack_from('<I', buf, e + 12)[0]):
                        word(buf, e + esize + 12 * m)
                        value(buf, e + esize + 12 * m + 4)
                else:
                    value(buf, e + esize)


def xml(buf):
    for o, typ, header, size in chunks(buf, 8, len(buf)):
        if typ == 0x0180:
            for w in range(o + header, o + size, 4):
                word(buf, w)
        elif typ == 0x0102:
            start, attr_size, count = struct.unpack_from('<HHH', buf, o + 24)
            for i in range(count):
                value(buf, o + 16 + start + attr_size * i + 12)
        elif typ == 0x0104:
            value(buf, o + 20)


with zipfile.ZipFile(apk) as z:
    items = [(info, bytearray(z.read(info))) for info in z.infolist()]
for info, data in items:
    if info.filename == 'resources.arsc':
        arsc(data)
    elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
        xml(data)
with zipfile.ZipFile(apk, 'w') as z:
    for info, data in items:
        z.writestr(info, bytes(data))

with open(rtxt) as f:
    text = f.read()
text = re.sub(r'0x7f([0-9a-f]{2})', lambda m: '0x7f%02x' % swap_id(int(m.group(1), 16)), text)
with open(rtxt, 'w') as f:
    f.write(text)
