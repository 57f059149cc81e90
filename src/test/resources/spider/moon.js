import { videos } from './lib.js';

let site = '';

function init(ext) {
    site = ext;
}

function home(filter) {
    return JSON.stringify({ class: [{ type_id: 'c1', type_name: 'Films' }, { type_id: 'c2', type_name: 'Shows' }] });
}

function category(tid, pg, filter, extend) {
    return JSON.stringify({ page: parseInt(pg), pagecount: 1, list: videos(tid) });
}

function detail(id) {
    return JSON.stringify({ list: [{ vod_id: id, vod_name: 'Moon ' + id, vod_play_from: 'js', vod_play_url: 'E1$' + id + '.mp4#E2$' + id + '.html' }] });
}

function play(flag, id, flags) {
    if (id.endsWith('.html')) {
        return JSON.stringify({ parse: 1, url: site + '/' + id });
    }
    return JSON.stringify({ parse: 0, url: site + '/' + id, header: { 'User-Agent': 'Moon' } });
}

function search(wd, quick) {
    return req(site + '/search?wd=' + encodeURIComponent(wd));
}

export default { init, home, category, detail, search, play };
