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
    return JSON.stringify({ list: [{ vod_id: id, vod_name: 'Moon ' + id, vod_play_from: 'js', vod_play_url: 'E1$' + site + '/' + id + '.mp4' }] });
}

function search(wd, quick) {
    return req(site + '/search?wd=' + encodeURIComponent(wd));
}

export default { init, home, category, detail, search };
